package fragments

import com.quavenor.core.ui.fragment.IQFragment

/** What is done with a screen that is about to close: its [handler] gets the fragment first. */
class FragmentCallback(val handler: Handler) {

    /** Takes the fragment before it closes. */
    fun interface Handler {
        fun handle(fragment: IQFragment)
    }
}
