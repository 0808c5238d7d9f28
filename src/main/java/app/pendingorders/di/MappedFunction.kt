/*
 * Maps one input to a result through a branch picked by the integer type, with the constructor's
 * target cast to whatever object that branch needs, so a type, target and input that do not match
 * fail with a ClassCastException at the first cast. Some branches build reactive streams, some
 * write into view-model state and return Unit, one builds an Optional message and the default
 * returns a Boolean. Branch 0 starts a chain across the package: it wraps a PositionFormatFunction
 * of type 0, which in turn wraps a RebuyFlatMapFunction of type 0 to load the account's pending
 * orders.
 */
package app.pendingorders.di

import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.rx.RxCommonFunction
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.RightPanelViewModel
import com.quavenor.generalsettings.SettingsViewModel
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import com.quavenor.staking.transfer_money.domain.use_case.impl.BalanceEventMapper
import com.quavenor.staking.transfer_money.domain.use_case.impl.Function2BiFunctionAdapter
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingTransferUseCaseImpl
import com.quavenor.withdraw.fields.WithdrawFieldsViewModel
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import cryptowithdraw.CryptoWithdrawMessage
import expirationselection.ExpirationItem
import expirationselection.ExpirationSelectionViewModel
import feefunctions.FeeMapFunction
import invest.history.filter.HistoryFilter
import history.PositionHistoryLoader
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import overnightfees.AssetFeeMapper
import reducers.TransferStateReducer
import rxfunctions.FunctionAdapter
import textresources.TextResolver
import transferevents.YieldEventMapper
import transferstate.StakingTransferState

/**
 * Function whose behaviour is chosen by [type]; [target] is the object the chosen branch works on.
 */
class MappedFunction(@JvmField val target: Any?, @JvmField val type: Int) : Function1<Any?, Any?> {

    /**
     * The suppression covers unchecked generic casts such as the List<ExpirationItem> cast in
     * branch 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val account = p1 as IQAccount
                val repository = target as EllaTorOrdersRepositoryImpl
                val featureFlow = repository.featureToggles.observeFeature("dev-pending-orders-options")
                val mapper = PositionFormatFunction(0, account, repository)
                // switchMap drops the inner stream started for the previous toggle value whenever
                // the toggle emits again; PositionFormatFunction type 0 emits a single empty list
                // while the toggle is off. An error anywhere in the chain is replaced by one empty
                // list, after which the stream completes.
                val withFallback = featureFlow.switchMap(FunctionAdapter(mapper, 1)).onErrorReturnItem(emptyList<Any>())
                val keySelector = Functions.identity<Any>()
                // The identity key with equals comparison drops consecutive equal lists, so
                // subscribers get a new value only when the orders differ from the previous
                // emission.
                return FlowableDistinctUntilChanged(withFallback, keySelector, io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            }
            1 -> {
                // A null list is handed to postValue unchanged; postValue delivers on the main
                // thread, so this branch may run on any thread.
                val list = p1 as List<*>?
                (target as SettingsViewModel).items.postValue(list)
                return Unit
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                // The pair holds the page number first and the filter second; the number may be
                // any Number subtype and is truncated to Int.
                val page = (pair.component1() as Number).toInt()
                val filter = pair.component2() as HistoryFilter
                val loader = target as PositionHistoryLoader
                val params = HashMap<String, Any>()
                // The filter writes its params first and status is set afterwards, so it overrides
                // any status the filter may have put in the map.
                filter.fillParams(params)
                params["status"] = "filled"
                return loader.portfolioRequests.requestPage(params, page)
            }
            3 -> {
                val initial = p1 as StakingTransferState
                val useCase = target as StakingTransferUseCaseImpl
                // Only the amount events move to the computation scheduler; the yield and balance
                // events are merged without a scheduler change and arrive on whatever thread their
                // sources use.
                val amounts = useCase.amounts.observeOn(RxSchedulers.computation)
                // the first value of the yield and balance streams is skipped
                val yields = useCase.yieldUseCase.invoke()
                val skippedYields = FlowableSkip(yields, 1)
                val yieldMapper = YieldEventMapper(1)
                val yieldEvents = skippedYields.map(RxCommonFunction(yieldMapper))
                val balances = useCase.availableBalanceUseCase.invoke()
                val skippedBalances = FlowableSkip(balances, 1)
                val balanceMapper = BalanceEventMapper(0)
                val balanceEvents = skippedBalances.map(RxCommonFunction(balanceMapper))
                // All three sources must emit the event type the reducer accepts; merge completes
                // only after all three complete and fails on the first error from any of them.
                val events = io.reactivex.Flowable.merge(amounts, yieldEvents, balanceEvents)
                val reducer = TransferStateReducer(2)
                // folds the merged events into the transfer state, starting from the initial one
                val states = events.scan(initial, Function2BiFunctionAdapter(reducer, 0))
                val keySelector = Functions.identity<Any>()
                // scan emits the initial state first and then one state per event; the distinct
                // step drops a state equal to the previous one, so an event that the reducer turns
                // into no change reaches no subscriber.
                return FlowableDistinctUntilChanged(states, keySelector, io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            }
            4 -> {
                val selected = p1 as WithdrawSelectedMethod
                val method = selected.method
                // Only one-click methods can carry a crypto message; any other method type gives
                // an empty Optional.
                val oneClickMethod = if (method is CommonOneClickWithdrawMethod) method else null
                val optional: Optional<CryptoWithdrawMessage>
                if (oneClickMethod == null) {
                    optional = Optional.empty()
                } else {
                    val address = oneClickMethod.cryptoParams?.address
                    // A message needs all three: the CRYPTO type, a non-null address and a
                    // non-null description; a one-click method missing any of them falls through
                    // to an empty Optional.
                    if (oneClickMethod.cryptoWithdrawType == PayoutCashboxOneClickV2.Type.CRYPTO && address != null) {
                        val description = oneClickMethod.oneClickDescription
                        // The address is the format argument of the resolved string and the
                        // description becomes the message's second field; the early return means
                        // the empty assignment below runs only when a check failed.
                        if (description != null) {
                            // 2132084932 is a string resource id
                            val message = CryptoWithdrawMessage(
                                (target as WithdrawFieldsViewModel).stringResolver.getString(2132084932, address),
                                description
                            )
                            return Optional.of(message)
                        }
                    }
                    optional = Optional.empty()
                }
                return optional
            }
            5 -> {
                val text = p1 as String?
                val cashbackTitle = (target as CashbackWelcomeViewModel).cashbackTitle
                val title = cashbackTitle.title
                // The cast requires the title's resolver to be a TextResolver; any other resolver
                // type throws here.
                val resolver = cashbackTitle.resolver as TextResolver
                // A null text throws at the !! before anything is posted to the title.
                title.postValue(resolver.resolveString(text!!))
                return Unit
            }
            6 -> {
                val list = p1 as List<ExpirationItem>?
                val viewModel = target as ExpirationSelectionViewModel
                // The list is stored before the non-null check, so a null list is set on
                // expirations and the !! then throws before either flag is updated.
                viewModel.expirations.setValue(list)
                val items = list!!
                // true when some item has an expiration that is not unavailable
                val hasAvailableExpiration = items.any { item ->
                    val expiration = item.expiration
                    expiration != null && !expiration.isUnavailable
                }
                viewModel.hasAvailableExpiration.setValue(hasAvailableExpiration)
                // For example, two items of which one is unavailable give true for both flags, a
                // single available item gives true and false, and an empty list gives false and
                // false.
                viewModel.hasSeveralExpirations.setValue(items.size > 1)
                return Unit
            }
            7 -> {
                val asset = p1 as Asset
                // The fee stream is chosen by the asset's instrument type alone; the asset itself
                // reaches the result only through AssetFeeMapper.
                val fees = (target as RightPanelViewModel).risksRepository.observeOvernightFees(asset.instrumentType)
                val mapper = AssetFeeMapper(asset, 12)
                return fees.map(FeeMapFunction(mapper, 17))
            }
            else -> {
                // Any type outside 0 to 7 lands here: the result is true unless the set holds
                // exactly one element, so an empty set gives true and a one-element set gives
                // false.
                val set = p1 as Set<*>
                return set.size != 1
            }
        }
    }
}
