package gdpr

import com.quavenor.dialogs.gdpr.GdprViewModel
import io.reactivex.functions.Action

/** The consent request went through: clears the error [model] shows. */
class GdprErrorAction(@JvmField val model: GdprViewModel) : Action {
    override fun run() {
        model.errors.postValue(null)
    }
}
