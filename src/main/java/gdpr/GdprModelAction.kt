package gdpr

import com.quavenor.dialogs.gdpr.GdprViewModel
import io.reactivex.functions.Action

/** Ends the consent request's progress on [model] once the request is over, either way. */
class GdprModelAction(@JvmField val model: GdprViewModel) : Action {
    override fun run() {
        model.progress.postValue(false)
    }
}
