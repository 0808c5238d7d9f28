package bankitem

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.ui.fragment.IQFragment

/** The deposit page popup with its list of banks, shown over the trade room. */
class TradingFragment : IQFragment() {

    /** The trade room this popup is shown in; null when it is not attached to one. */
    fun lanteRelActivity(): LanteRelActivity? = activity as? LanteRelActivity

    /** Closes the popup. */
    fun dismiss() = close()

    /** The click on the popup's close button: closes it. */
    fun handleClick() = dismiss()

    companion object {
        /** The type of popup this is (the deposit page's bank list). */
        const val TYPE = 1
    }
}
