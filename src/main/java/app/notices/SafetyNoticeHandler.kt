package app.notices

import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment

/** Shows the safety notice: its [presenter] puts the notice's text over a fragment. */
class SafetyNoticeHandler(val presenter: Presenter = Presenter.Message) {

    /** Puts a notice's text over a fragment. */
    fun interface Presenter {
        fun show(fragment: IQFragment, text: CharSequence)

        companion object {
            /** Shows the text as the app's message over the fragment. */
            val Message = Presenter { fragment, text -> CoreServices.showMessage(fragment, LazyString.from(text)) }
        }
    }
}
