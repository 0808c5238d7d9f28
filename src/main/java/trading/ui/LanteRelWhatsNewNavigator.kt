package trading.ui

import app.router.AppRouter
import app.router.AppRouterImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.risks.response.swap.SwapYearlyData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.openSupport
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import com.quavenor.popups_api.GeneralOnboardingTutorialsHintPopup
import com.quavenor.popups_api.GeneralOnboardingWelcomeV2Popup

/**
 * The trade room's [WhatsNewNavigator]: its commands open their dialogs over the room by the app router's actions
 * (through the app's popup queue), and it is the [AppRouter] that the first-commit callers read as the navigation's
 * router (StateUpdateFunction kind 10).
 */
class LanteRelWhatsNewNavigator(private val router: AppRouterImpl) : WhatsNewNavigator, AppRouter by router {
    override fun status(statusType: StatusType): (IQFragment) -> Unit = router.ixveLinStatusAction(statusType)

    override fun welcome(): (IQFragment) -> Unit = { router.showPopup(it, GeneralOnboardingWelcomeV2Popup) }

    override fun tutorial(): (IQFragment) -> Unit = { router.showPopup(it, GeneralOnboardingTutorialsHintPopup) }

    override fun swapChanges(instrumentType: InstrumentType, changes: List<SwapYearlyData>): (IQFragment) -> Unit =
        router.swapChangeAction(instrumentType, changes)

    /** The more-trading-opportunities popup: the router's action of first-commit DispatchFunction3 kind 9. */
    override fun moreOpportunities(): (IQFragment) -> Unit = { router.createRetryAction().invoke(it) }

    override fun commissions(
        instrumentType: InstrumentType,
        result: Pair<Pair<InstrumentType, BalanceData>, ArrayList<*>>,
    ): (IQFragment) -> Unit = router.chooseBonusScreen(instrumentType, result.second)

    override fun ixveLinDialog(type: IxveLinDialogType): (IQFragment) -> Unit = { router.ixveLinDialogAction(type).invoke(it) }

    /** The risk warning that asks for the user's consent (GdprWarningPopup, the router's ViewModelAction kind 15). */
    override fun risks(): (IQFragment) -> Unit = { router.createBlockSource().invoke(it) }

    override fun tab(tabId: Int): (IQFragment) -> Unit = { TabHelper.getInstance().run { selectTab(getTab(tabId)) } }

    override fun help(): (IQFragment) -> Unit = { it.openSupport() }
}
