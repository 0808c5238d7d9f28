package notices

import com.quavenor.core.FragmentMessages
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A deposit screen that tells the user their deposit upgrades from the default currency: the
 * notice goes to [messenger].
 */
interface UpgradeNoticeHolder {

    /** Shows the notices; by default as a short message over the screen. */
    val messenger: Messenger
        get() = Messenger.Messages

    /** Shows a notice over a screen. */
    interface Messenger {
        /** Shows [message] over [fragment]. */
        fun show(fragment: IQFragment, message: String)

        /** Shows the notices as short messages ([FragmentMessages]). */
        object Messages : Messenger {
            override fun show(fragment: IQFragment, message: String) {
                FragmentMessages.show(fragment, LazyString.from(message))
            }
        }
    }
}
