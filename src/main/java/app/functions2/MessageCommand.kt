package app.functions2

import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen command that shows [message] over the fragment it runs on; [kind] tags the call site
 * that posted it.
 */
class MessageCommand(val message: String, val kind: Int) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        CoreServices.showMessage(fragment, LazyString.from(message))
    }
}
