package cashbackrouter

import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup

/** Shows the cashback popups through the app's popup manager, which queues them with all others. */
class CashbackRouterImpl(
    private val popups: PopupRepository = PopupRepositoryImpl.instance,
) : CashbackRouter {

    /** Opens the deposit over the screen's activity, as every router of the app does. */
    override val depositNavigator: app.di.CommonRouter = object : app.di.CommonRouter {}

    // The popup is queued when the command runs, not when it is built.
    override fun showPopup(popup: LocalPopup): (IQFragment) -> Unit = { _ ->
        popups.showPopup(popup).subscribe()
    }
}
