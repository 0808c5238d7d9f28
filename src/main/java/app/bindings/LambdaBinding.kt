/*
 * Acts as one shared one-argument callback whose integer kind picks one of eleven numbered
 * branches (0 to 10) or a fallback branch. Each branch casts the target and the input to the types
 * it expects, so a mismatched pair fails with ClassCastException rather than being ignored. Most
 * branches only cause side effects on the target and return Unit. Kind 1 returns a Boolean, kind 4
 * a Flowable, kind 6 a new CurrencyState and the fallback a Pair, so these results are meant to be
 * consumed by whoever invokes the binding.
 */
package app.bindings

import androidx.compose.animation.core.KeyframesSpec
import app.actions.DispatchFunction
import app.currency.CurrencyItem
import app.currency.CurrencyState
import app.instrument.bind.TradeErrorNotifier
import app.logging.Logger2
import app.mapping2.FunctionAdapter
import app.phonecode.ErrorState
import app.phonecode.OptionalResult
import app.videoitems.LoadErrorItem
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatusUpdate
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.marginalportfolio.response.MarginCall
import com.quavenor.core.microservices.socialuserprofile.response.UserProfileClient
import com.quavenor.core.ui.compose.dialog_transition.DialogTransitionState
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.dialogs.margincall.MarginCallViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.invest.InvestDelegate
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tradinghistory.filter.balance.BalanceFilterViewModel
import com.quavenor.vellarex.VellaRexViewModel
import io.reactivex.internal.operators.single.SingleMap
import kotlin.collections.listOf
import phoneconfirmation.PhoneConfirmationViewModel
import java.util.concurrent.TimeUnit

// Shared callback; kind selects which target and behaviour it serves.
class LambdaBinding(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 10, including negative values, reaches the else branch and returns a
     * Pair.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The input must be a Pair of the previously selected balance and the full balance
                // list.
                val pair = input as Pair<*, *>
                val previousSelected = pair.first as Balance
                // The list cast is unchecked, so a wrong element type only fails inside map. Each
                // balance is flagged selected when its id equals the previous selection's id. For
                // ids [5, 7] with previous id 7, only the second item is flagged; duplicate ids
                // would flag several items.
                val balances = pair.second as List<Balance>
                (target as BalanceFilterViewModel).setItems(balances.map { BalanceFilterItem(it, it.id == previousSelected.id) })
                Unit
            }
            1 -> {
                // This works as a filter predicate: it is true only for status updates that belong
                // to the deposit this view model shows.
                val update = input as CryptoDepositStatusUpdate
                update.depositId == (target as DepositCryptoRequisitesViewModel).depositId
            }
            2 -> {
                // After the warning is logged, category subscribers receive a one-element list
                // holding a LoadErrorItem in place of categories.
                Logger2.warn(
                    VellaRexViewModel.TAG,
                    "Could not load video categories",
                    input as Throwable,
                )
                ((target as VellaRexViewModel)).categories.onNext(listOf(LoadErrorItem()))
                Unit
            }
            3 -> {
                // Every view in the delegate is bound to the same state in list order; an empty
                // list does nothing.
                val state = input as InvestRightPanelViewModel.State
                (target as InvestDelegate).views.forEach {
                    it.bind(
                        state,
                    )
                }
                Unit
            }
            4 -> {
                val countryId = input as Long
                val viewModel = target as KycProfileStepViewModel
                // This only builds the chain. The profile fetch (called with true) and the mapping
                // through DispatchFunction, which carries countryId, run only when the returned
                // Flowable is subscribed, and it emits at most one item.
                val loaderObserver = SingleMap(
                    viewModel.profileRepository.getProfile(true),
                    FunctionAdapter(DispatchFunction(1, viewModel, countryId), 6),
                )
                loaderObserver.toFlowable()
            }
            5 -> {
                // The keyframes config is changed in place, so its total duration follows the
                // dialog's animation duration.
                val durations = input as KeyframesSpec.KeyframesSpecConfig<*>
                durations.durationMillis = (target as DialogTransitionState).getAnimationDuration()
                Unit
            }
            6 -> {
                // The new state keeps the loading flag and list from the incoming state and
                // replaces only the selected currency with the target item's.
                val state = input as CurrencyState
                val selectedCurrency = (target as CurrencyItem).currency
                val isLoading = state.isLoading
                val currencyList = state.currencyList
                CurrencyState(isLoading, selectedCurrency, currencyList)
            }
            7 -> {
                val result = input as OptionalResult
                // The stored value is an absolute deadline, not the delay. For delaySeconds 60 at
                // now 1,000,000 ms, the value written under time_request_phone_confirm is
                // 1,060,000.
                val userPrefs = CrossLogoutUserPrefs.getForCurrentUser()
                val currentTimeMillis = System.currentTimeMillis()
                val delayMillis = TimeUnit.SECONDS.toMillis(result.delaySeconds)
                val prefs = userPrefs.prefs
                prefs.put(
                    delayMillis + currentTimeMillis,
                    "time_request_phone_confirm",
                )
                val viewModel = target as PhoneConfirmationViewModel
                viewModel.updateResendTimer()
                // Only error results post events. The message goes to codeEvent only when it is
                // non-null and non-empty. confirmEvent is posted whenever confirmation is
                // required, even with a null message.
                if (result is ErrorState) {
                    val errorMessage = result.message
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        viewModel.codeEvent.postValue(errorMessage)
                    }
                    if (result.isConfirmRequired) {
                        viewModel.confirmEvent.postValue(errorMessage)
                    }
                }
                Unit
            }
            8 -> {
                // Any notification triggers a reload of the tournament details.
                val event = input as io.reactivex.Notification<*>
                (target as TournamentDetailsRootViewModel).loadingUseCase.reload()
                Unit
            }
            9 -> {
                val call = input as MarginCall
                (target as MarginCallViewModel).marginCall.tryOnNext(call)
                Unit
            }
            10 -> {
                // The same throwable is logged and then shown as a trade error for the asset taken
                // from the view model's args.
                Logger2.error(
                    FxConfirmationViewModel.TAG,
                    "Error buy",
                    input as Throwable,
                )
                TradeErrorNotifier.showTradeError(
                    input as Throwable,
                    (target as FxConfirmationViewModel).getArgs().asset,
                )
                Unit
            }
            else -> Pair(target as UserProfileClient, input as Country)
        }
    }
}
