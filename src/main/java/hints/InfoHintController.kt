package hints

import com.quavenor.core.FragmentMessages
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment

/** A part of a screen with an info sign whose tap explains it: the explanation goes to [hints]. */
interface InfoHintController {

    /** Shows the explanations; by default as a short message over the screen. */
    val hints: Hints
        get() = Hints.Messages

    /** Shows an explanation over a screen. */
    interface Hints {
        /** Shows [text] over [fragment]. */
        fun show(fragment: IQFragment, text: String)

        /** Shows the explanations as short messages ([FragmentMessages]). */
        object Messages : Hints {
            override fun show(fragment: IQFragment, text: String) {
                FragmentMessages.show(fragment, LazyString.from(text))
            }
        }
    }
}
