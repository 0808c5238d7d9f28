package app.router

import androidx.annotation.StringRes
import app.callbacks6.ActionHandler
import app.callbacks4.DispatchFunction3
import app.callbacks4.DispatchFunction4
import app.callbacks4.LambdaDispatcher
import app.callbacks4.MultiActionFunction
import app.dispatch.RouterDispatcher
import app.handlers.PopupActionHandler
import app.ui.actions.ViewModelAction
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusScreenAction
import com.quavenor.ixvelin.dialog.IxveLinDialogType
import navigation.Marker

/**
 * Builds the actions that open popups and screens for a fragment.
 * */
interface AppRouter : Marker
{
    // Each method only builds an action; nothing is shown until the returned action is invoked
    // with a fragment.
    fun ixveLinStatusAction(statusType: StatusType): IxveLinStatusPopupAction
    fun showToastAction(@StringRes stringRes: Int): ShowToastAction
    fun garviVikInfoAction(id: Int): GarviVikInfoPopupAction
    fun createRetryAction(): DispatchFunction3
    fun createCancelAction(): DispatchFunction4
    fun createRefreshAction(): ActionHandler
    fun createBlockSource(): ViewModelAction
    fun createPopupAction(): PopupActionHandler
    fun lambdaAction(): RouterDispatcher
    // The list element type is unchecked, so callers must pass elements the target screen expects.
    fun chooseBonusScreen(instrumentType: InstrumentType, filteredCommissions: List<*>): ChooseBonusScreenAction
    fun swapChangeAction(instrumentType: InstrumentType, changes: List<*>): SwapChangePopupAction
    // dialogType is passed unchanged to the popup.
    fun whatsNewAction(dialogType: String): WhatsNewPopupAction
    fun ixveLinDialogAction(type: IxveLinDialogType): MultiActionFunction
    fun depositAction(entrySource: DepositOpenedSource): LambdaDispatcher

    /**
     * The command that shows the screen as the router holds it now. The routers build their
     * commands on request and hold no screen of their own, so by default it leaves the fragment
     * as it is.
     */
    fun currentState(): (com.quavenor.core.ui.fragment.IQFragment) -> Unit = {}
}
