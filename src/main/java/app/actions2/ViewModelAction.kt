/*
 * Holds one callback per caseId, each of which casts target and the single argument to the types
 * that case expects, so a wrong pairing fails with ClassCastException when invoked rather than
 * when built. Most cases write to a view model's LiveData or a repository and return Unit. Cases
 * 6, 7 and 11 and the fallback return a value for the caller to use as a mapped result. Any caseId
 * outside 0 to 11 treats target as a list of states and returns the first KYC step that is either
 * not done and not PASSED, or whose state is missing from that list.
 */
package app.actions2

import app.deposit.CaseDispatchFunction
import app.functions2.FunctionAdapter
import app.functions8.SwitchFunction1
import app.lambda.FragmentUtils
import app.lambda.ProtocolErrorParser
import app.logging.Logger2
import app.onboarding.ServerTimeSnapshot
import app.pendingorders.PendingOrderRepository
import app.portfolio.PortfolioState
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.justOptional
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.AmountLimitHelperTextUseCaseImpl
import com.quavenor.fragment.leftpanel.LeftPanelItem
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.options_onboarding.data.repository.EvleLioChartRepositoryImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.provider.math.ServerMathProvider
import com.quavenor.security.changepass.ChangePassViewModel
import com.quavenor.tpsl.hor.MarginTpslDialogArgs

class ViewModelAction(
    val target: Any,
    val caseId: Int
) : (Any?) -> Any? {
    // <editor-fold defaultstate="collapsed" desc="Invokers">
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Case 0 is the one produced by NavigationActions.statusAction.
        0 -> {
            (target as NavigationActions).leftPanelRouter.show(FragmentUtils.hostOf(p1 as IQFragment))
            Unit
        }
        1 -> {
            (target as PortfolioDetailsViewModel).portfolioState.value = p1 as PortfolioState
            Unit
        }
        2 -> {
            val error = p1 as Throwable?
            Logger2.error("Unable to update profile", error)
            // A null error throws here, after it has already been logged.
            val message = ProtocolErrorParser.parse(error!!)?.description
            // A toast appears only when the parsed description has text; analytics are sent either
            // way.
            if (!message.isNullOrBlank()) {
                CoreServices.showToast(1, message)
            }
            val params = JsonObject()
            // Gson stores a null value as JsonNull, so the event always carries the error_response
            // key.
            params.add("error_response", null)
            CoreServices.analytics().trackEvent("kyc_save-profile", 0.0, params, false)
            Unit
        }
        3 -> {
            val snapshot = p1 as ServerTimeSnapshot
            val repository = target as EvleLioChartRepositoryImpl
            // The server time is set before the offsets, which are stored under the
            // options-onboarding key and converted to milliseconds.
            repository.chartTime.setServerTime(snapshot.serverTime.toMillis())
            val offsetStart = snapshot.offsetStart.toMillis()
            val offsetEnd = snapshot.offsetEnd.toMillis()
            repository.chartTime.setChartTimeOffset("options-onboarding", offsetStart, offsetEnd)
            Unit
        }
        4 -> {
            val error = p1 as Throwable
            val viewModel = target as ChangePassViewModel
            // When the parser yields no message, a fixed string resource is used instead.
            val message = viewModel.errorParser.messageOf(error) ?: CoreServices.getString(2132086255)
            viewModel.viewState.postValue(ChangePassViewModel.ViewState(null, null, null, message, false, 15))
            Logger2.warn(ChangePassViewModel.TAG, "Error loading sessions", error)
            Unit
        }
        5 -> {
            val error = p1 as Throwable
            val settings = (target as EllaTorOrderSettingsViewModel).settings
            // After a failure, the repository's current settings are posted again so observers go
            // back to the stored values.
            settings.liveData.postValue((settings.source as PendingOrderRepository).currentSettings())
            Logger2.debug(EllaTorOrderSettingsViewModel.TAG, "Error when opening option pending order", error)
            Unit
        }
        // Returns whatever calculate produces for these assets, so callers use this case as a
        // mapping step.
        6 -> (target as ServerMathProvider).calculate(
            p1 as AssetsState,
            SwitchFunction1(10)
        )
        7 -> {
            val billing = p1 as CurrencyBilling
            val useCase = target as AmountLimitHelperTextUseCaseImpl
            // Returns the observed stream for the billing's name, with each emission mapped
            // through an adapter that carries this use case and billing.
            useCase.repository.observe(billing.name)
                .map(FunctionAdapter(CaseDispatchFunction(3, useCase, billing), 11))
        }
        8 -> {
            val viewModel = target as LeftPanelViewModel
            // The full list is kept in listLeftPanel, while only the shown items reach
            // itemsLiveData.
            viewModel.listLeftPanel = p1 as List<LeftPanelItem>
            val items = viewModel.listLeftPanel.filter { it.isShown() }.toMutableList()
            val section = viewModel.selectedSection
            if (section != null) {
                // Example: shown items [B, C] with C's section selected give index 1, so C is
                // replaced by its withState copy; a selection not among the shown items leaves the
                // list unchanged.
                val index = items.indexOfFirst { it.section() == section }
                if (index >= 0) {
                    items[index] = LeftPanelItem.withState(items[index], false, true, 3)
                }
            }
            // Like case 1, this is setValue and needs the main thread.
            viewModel.itemsLiveData.value = items
            Unit
        }
        9 -> {
            (target as PendingOrderExecutedViewModel).assetLiveData.postValue(p1 as Asset)
            Unit
        }
        10 -> {
            (target as IQFragment).onClose()
            Unit
        }
        11 -> {
            // A missing assetId key gives null, and as? also turns a non-margin asset into null
            // before justOptional.
            val asset = (p1 as Map<*, *>)[(target as MarginTpslDialogArgs).assetId] as Asset?
            justOptional(asset as? MarginAsset)
        }
        else -> Optional.of(
            (p1 as List<KycCustomerStep>).firstOrNull { step ->
                val state = step.stepState()
                (!step.isDone() && state != KycStepState.PASSED) || state !in (target as List<*>)
            }
        )
    }
    // </editor-fold>
}
