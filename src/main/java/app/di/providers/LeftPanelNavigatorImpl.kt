/*
 * Implements Router so that screen and payment-info requests open in the left panel through
 * LeftPanelRouter, with any current dialog dismissed before a screen opens. Up and back actions go
 * to the given NavHostController, and close returns a function that finishes the activity
 * compatActivity gives for a fragment.
 */
package app.di.providers

import common.PaymentInfo
import app.di.LeftPanelRouter
import app.popup.PopupRepository
import androidx.navigation.NavHostController
import com.quavenor.core.ui.fragment.IQFragment

class LeftPanelNavigatorImpl(
    val leftPanelRouter: LeftPanelRouter,
    val popupManager: PopupRepository
) : Router {
    override val navigation: LeftPanelNavigation = {
        popupManager.dismissCurrentDialog()
        leftPanelRouter.openFragmentInLeftPanel(it.route, it.args, it.requestCode, it.resultKey)
    }
    override val navigateAction: (NavHostController) -> Unit = { it.navigateUp() }
    override val popBackAction: (NavHostController) -> Unit = { it.popBackStack() }

    override val paymentInfo: PaymentInfo = { args ->
        leftPanelRouter.openPaymentInfoInLeftPanel(args)
    }

    override fun close(): (IQFragment) -> Unit = { iqFragment: IQFragment ->
            compatActivity(iqFragment).finish()
    }
}
