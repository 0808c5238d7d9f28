/*
 * Holds one stored target and a case index, and on each call runs the behaviour that index
 * selects. Each case casts the target and the incoming value to the types that case expects, so an
 * index paired with the wrong target or value fails with a ClassCastException. Some cases only
 * cause side effects and return Unit. Others build and return a result: a Flowable, a Single, a
 * list, a Boolean or a state object. The class keeps no state beyond its two constructor fields.
 */
package app.ui.callbacks

import portfolio.support.PortfolioBiFunctionAdapter
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.DateFormats
import com.quavenor.deposit.dark.cashout.domain.BiFunctionAdapter
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.closed.ClosedViewModel
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.islamic.domain.IslamicFeatureDisabledException
import com.quavenor.islamic.domain.IslamicTrialAccountException
import com.quavenor.marketanalysis.MarketAnalysisRouter
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.welcome.recover.PasswordRecoveryViewModel
import instrument.InstrumentActionsViewModel
import invest.CombinedInputs
import io.reactivex.internal.operators.single.SingleMap
import islamic.IslamicAccountChecker
import app.dispatch.DelegatingFunction
import app.functions3.MappingFunction2
import navigation.InstrumentNavigator
import app.listeners.NotificationsMapper
import orders.PendingOrderViewModel
import reducers.QuantityReducer
import app.callbacks4.InstrumentFlowsKt
import app.callbacks4.ReactiveDispatchFunction
import tuples.TripleCombiner
import zipping.ZipFunction

class ActionFunction(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The when expression is the whole result; an index outside 0 to 9 falls through to the
     * pending-order case.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val model = target as PasswordRecoveryViewModel
            // Case 0 sets the unknown-error message on every call, whatever value arrives, then
            // records the analytics event with the value 0.0.
            model.errorMessage.value = LazyString.UNKNOWN_ERROR_OCCURRED
            CoreServices.analytics().trackEvent(0.0, "forgot-pass_send")
            Unit
        }
        1 -> {
            // A null identifier opens nothing, but the case still returns Unit.
            val identifier = value as FeedDetailsIdentifier?
            if (identifier != null) {
                (target as MarketAnalysisRouter).openFeedDetails(identifier)
            }
            Unit
        }
        2 -> {
            // The value must be a Pair; true selects alternateFlow as the second source and false
            // selects defaultFlow.
            val (inputs, useAlternate) = value as Pair<CombinedInputs, Boolean>
            val first = inputs.baseFlow
            val second = if (useAlternate) inputs.alternateFlow else inputs.defaultFlow
            // The repository supplies both the update stream and the settings put in the seed
            // state; scan emits that seed first, then one reducer result per combined triple.
            val repository = target as InvestQuantityRepository
            // Quantity updates are moved onto RxSchedulers.scheduler before they reach
            // combineLatest, which waits until all three sources have emitted.
            val updates = repository.quantityUpdates.observeOn(RxSchedulers.scheduler)
            // Combines the three sources into triples and folds them into the quantity state
            io.reactivex.Flowable.combineLatest(first, second, updates, TripleCombiner.INSTANCE).scan(
                InvestQuantityRepository.QuantityState(null, null, repository.settings),
                PortfolioBiFunctionAdapter(QuantityReducer(inputs), 1)
            )
        }
        3 -> {
            // The tab's id and its asset's instrument type choose the flow returned from the
            // helper's subscriptions.
            val tab = value as TabInfo
            InstrumentFlowsKt.instrumentFlow(
                (target as ChartSubscriptionsHelper).subscriptions,
                tab.id,
                tab.asset.instrumentType
            )
        }
        // Returns a new list in which every entry with the target's id is replaced by the target;
        // with ids [1, 2, 1] and a target of id 1, the result is [target, 2, target], and with no
        // match the entries are unchanged.
        4 -> (value as List<TournamentInfo>).map { item ->
            val updated = target as TournamentInfo
            if (item.id == updated.id) updated else item
        }
        // The value must be a non-null Long, and postValue lets this run off the main thread.
        5 -> {
            (target as TwoFactorConfirmViewModel).countdownText.postValue(DateFormats.timerFormat.format(value as Long))
            Unit
        }
        6 -> {
            val instrument = value as Instrument
            val isHolder = instrument is TrailingSelectionHolder
            val isSelected = instrument is TrailingSelectionHolder && instrument.selection.isSelected
            // Navigation is posted for any instrument that is not a TrailingSelectionHolder, and
            // for a holder only while its selection is selected.
            if (!isHolder || isSelected) {
                val navigation = (target as InstrumentActionsViewModel).navigation
                val events = navigation.events
                navigation.navigator as InstrumentNavigator
                events.postValue(MappingFunction2(9))
            }
            Unit
        }
        // Returns true only when the trigger's type equals the stored alert type.
        7 -> (value as AssetAlertTrigger).type == (target as AssetAlertType)
        8 -> {
            // The checks run in order: a disabled feature throws first, then a trial account
            // throws; both exceptions leave invoke directly rather than through the returned
            // Single.
            val isIslamicFeatureEnabled = value as Boolean
            if (!isIslamicFeatureEnabled) {
                throw IslamicFeatureDisabledException()
            }
            val checker = target as IslamicAccountChecker
            if (checker.accountState.isTrialAccount()) {
                throw IslamicTrialAccountException()
            }
            // firstOrError takes the first account emission and errors if the stream completes
            // without one.
            val account = checker.accountRepository.observeAccount().firstOrError()
            val profile = checker.profileRepository.getProfile()
            val mappedProfile = SingleMap(profile, DelegatingFunction(NotificationsMapper(14), 16))
            // zip emits once, after both the account and the mapped profile succeed; an error from
            // either fails the result.
            io.reactivex.Single.zip(account, mappedProfile, BiFunctionAdapter(ZipFunction(2), 1))
        }
        // Pairs the stored asset with the incoming phase.
        9 -> ClosedViewModel.AssetPhaseState(target as Asset, value as AssetPhase)
        else -> {
            val order = value as EllaTorOrder?
            val viewModel = target as PendingOrderViewModel
            val linkBuilder = viewModel.linkBuilder
            // A null order makes the !! throw before anything is copied or dispatched.
            val link = linkBuilder.build(order!!)
            viewModel.clipboard.copy("OPTION_PENDING_ORDER_DEEPLINK_LABEL", link)
            val text = LazyString.from(2132084519)
            // The text loaded from the resource id is dispatched only after the link has been
            // copied.
            viewModel.router.dispatcher.dispatch(ReactiveDispatchFunction(text, 13))
            Unit
        }
    }
}
