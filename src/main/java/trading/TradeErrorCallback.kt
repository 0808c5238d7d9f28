package trading

import app.notifications.ErrorNotification
import com.quavenor.core.ui.fragment.IQFragment

/** A screen part that shows a failed trade: its [presenter] hands the error to its navigator. */
interface TradeErrorCallback {
    val presenter: Presenter

    /** Shows trade errors through [navigator]. */
    interface Presenter {
        val navigator: Navigator
    }

    /** Where a trade error is shown. */
    fun interface Navigator {
        fun showError(fragment: IQFragment, error: ErrorNotification)
    }
}
