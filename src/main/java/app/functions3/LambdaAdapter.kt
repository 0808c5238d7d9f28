/*
 * Routes a single-argument callback to one of a dozen unrelated actions chosen by branch, each
 * casting the shared target and the argument to the types that action needs. Most branches push
 * the argument, or something derived from it, into the target's LiveData, processor or property
 * and then return Unit. Branches 4 and 9 instead return a computed value, so the caller must use
 * those two as mapping functions rather than consumers. Any branch number not listed falls to the
 * last case, which sets the BooleanViewModel flag to true and ignores the argument.
 */
package app.functions3

import app.kyc.KycFragment
import app.logging.Logger2
import app.state.BooleanViewModel
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.IndicatorPrefs
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.marginalportfolio.response.MarginCall
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.dto.SmallDeal
import com.quavenor.instrument.amounttools.CalculatorViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.portfolio.details.SavingResult
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingNavigator
import portfolio.support.PortfolioStatData

class LambdaAdapter(
        val target: Any,
        val branch: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val prev = arg as Double
                val viewModel = target as QuantityViewModel
                viewModel.quantity = prev
            }
            1 -> {
                val error = arg as Throwable
                val implementation = target as UpdateOrderUseCaseImpl
                // Observers of savingResult only see ERROR; the throwable itself goes only to the
                // log on the next line.
                implementation.savingResult.postValue(SavingResult.ERROR)
                Logger2.e(UpdateOrderUseCaseImpl.TAG, error)
            }
            2 -> {
                val list = (arg as Pair<*, *>).first as List<*>
                val viewModel = target as ConditionsAssetViewModel
                viewModel.items.post(list)
            }
            3 -> {
                val data = arg as PortfolioStatData
                target as PortfolioTabsDelegate
                val binding = target.binding()
                // The same tab update is applied twice, once to the views from binding() and once
                // to those from layout(), each time with identical flags taken from the
                // statistics.
                PortfolioTabsDelegate.updateTabs(binding.root, binding.investTab, binding.marginTab, binding.optionsTab, data.hasInvestPositions, data.hasMarginOrOrders(), data.hasOptions)
                val layout = target.layout()
                PortfolioTabsDelegate.updateTabs(layout.root, layout.investTab, layout.marginTab, layout.optionsTab, data.hasInvestPositions, data.hasMarginOrOrders(), data.hasOptions)
            }
            4 -> {
                val arg_ = arg as VerifyResponse
                val result = (target as NewAuthProvider).toAuthResult(arg_)
                return result
            }
            5 -> {
                val indicatorActive = arg as ChartIndicator2?
                val uids = IndicatorPrefs.prefs.getString("uids", null)
                // Keeps the saved uid order and skips uids without a matching indicator
                val activeIndicatorsUids: List<MetaIndicator> = if (uids != null) {
                    // Throws NullPointerException when a uid list is saved but the argument is
                    // null; with no saved list, a null argument is accepted and an empty list is
                    // emitted. For example, saved uids "b|x|a" with indicators a and b give [b,
                    // a], and if two indicators share a uid only the first one is used.
                    indicatorActive!!
                    uids.split("|").mapNotNull { uid ->
                        indicatorActive.indicators.firstOrNull { it.uid == uid }
                    }
                } else {
                    emptyList()
                }
                (target as IQBehaviorProcessor<List<MetaIndicator>>).onNext(activeIndicatorsUids)
            }
            6 -> {
                target as InterfaceOnboardingNavigator
                // The argument fragment is handed to the router together with a fixed digital
                // instrument type and a null third argument.
                target.assetRouter.open(arg as IQFragment, InstrumentType.DIGITAL_INSTRUMENT, null)
            }
            7 -> {
                target as KycFragment
                // An empty Optional passes a null step type to resolve, and whatever resolve
                // returns is posted.
                target.resultLiveData.postValue(target.navController.resolve((arg as Optional<KycCustomerStep>).value?.stepType))
            }
            8 -> {
                val state = arg as CalculatorViewModel.CalculatorState
                (target as CalculatorViewModel).stateLiveData.postValue(state)
            }
            9 -> {
                val assets = arg as Map<InstrumentType, Map<Int, Asset>>
                // Looks up the asset first by the deal's instrument type, then by its asset id; a
                // missing type or id leaves null as the value given to Optional.of.
                return Optional.of(assets[(target as SmallDeal).getInstrumentType()]?.get(target.getAssetId()))
            }
            10 -> {
                val marginCall = arg as MarginCall
                (target as LanteRelViewModel).actionUseCase.postAction(LanteRelViewModel.Action.MarginCallAction(marginCall))
            }
            else -> {
                (target as BooleanViewModel).flag.value = true
            }
        }
        return Unit
    }
}
