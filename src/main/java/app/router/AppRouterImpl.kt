/*
 * Implements the router by building a new action object on every call and passing this instance to
 * every one except the toast action; the popup actions use it to call showPopup with the fragment
 * they are run on. showPopup hands the popup to the repository, turns the result into LiveData and
 * observes it on the fragment's view lifecycle until the first value arrives. The class keeps only
 * its two constructor dependencies and no screen state, so its methods can be called in any order.
 */
package app.router

import androidx.annotation.StringRes
import app.callbacks6.ActionHandler
import app.callbacks4.DispatchFunction3
import app.callbacks4.DispatchFunction4
import app.callbacks4.LambdaDispatcher
import app.callbacks4.MultiActionFunction
import app.di.CommonRouter
import app.dispatch.RouterDispatcher
import app.handlers.PopupActionHandler
import app.popup.PopupRepository
import app.ui.actions.ViewModelAction
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusScreenAction
import com.quavenor.popups_api.LocalPopup
import com.quavenor.ixvelin.dialog.IxveLinDialogType

class AppRouterImpl(val commonRouter: CommonRouter, val popupManager: PopupRepository) : AppRouter {
    override fun whatsNewAction(dialogType: String) = WhatsNewPopupAction(this, dialogType)
    override fun swapChangeAction(instrumentType: InstrumentType, changes: List<*>) = SwapChangePopupAction(this, instrumentType, changes)
    override fun chooseBonusScreen(instrumentType: InstrumentType, filteredCommissions: List<*>) = ChooseBonusScreenAction(this, instrumentType, 1, filteredCommissions)
    override fun lambdaAction(): RouterDispatcher = RouterDispatcher(this, 13)
    /**
     * This is the only action built without the router, because it needs just the string resource
     * and the fragment it runs on.
     */
    override fun showToastAction(@StringRes stringRes: Int) = ShowToastAction(stringRes)
    override fun garviVikInfoAction(id: Int) = GarviVikInfoPopupAction(this, id)
    override fun depositAction(entrySource: DepositOpenedSource) = LambdaDispatcher(6, this, entrySource)
    override fun createCancelAction(): DispatchFunction4 = DispatchFunction4(this, 7)
    override fun createRetryAction(): DispatchFunction3 = DispatchFunction3(this, 9)
    override fun createBlockSource(): ViewModelAction = ViewModelAction(this, 15)
    override fun createPopupAction(): PopupActionHandler = PopupActionHandler(this, 16)
    override fun createRefreshAction(): ActionHandler = ActionHandler(this, 15)
    override fun ixveLinStatusAction(statusType: StatusType): IxveLinStatusPopupAction = IxveLinStatusPopupAction(this, statusType)
    override fun ixveLinDialogAction(type: IxveLinDialogType): MultiActionFunction = MultiActionFunction(3, type, this)

    /** Shows the popup and stops observing after its first result. */
    fun showPopup(fragment: IQFragment, popup: LocalPopup) {
        popupManager.showPopup(popup)
            .asLiveData()
            .also {
                // The view lifecycle is used instead of the fragment's own, so observation ends
                // when the view is destroyed even if the fragment lives on.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The observer receives this same LiveData and owner so that it can detach itself
                // when the first value arrives.
                it.observe(viewLifecycleOwner, PopupDismissObserver(it, viewLifecycleOwner))
            }
    }
}
