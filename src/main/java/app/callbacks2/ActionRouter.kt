/*
 * Routes one incoming value to one of many small callbacks, chosen by the kind fixed at
 * construction. It casts target and the argument to the types that branch expects. Each branch
 * either returns a derived value (an Optional, text, a stream, a filtered list, staking display
 * data) or acts on target and returns Unit. Any kind above 16 takes the last branch, which applies
 * the target set as a filter to a balance update. A kind paired with the wrong target or argument
 * type fails at call time with a ClassCastException, so callers must match all three.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import app.flow.AuthLiveStreamSource
import app.flow.FunctionAdapter
import app.flow.StreamMapper
import app.notices.SafetyNoticeHandler
import app.orders.storage.BalanceUpdate2
import app.pendingorders.PendingOrderReplacer
import app.pendingorders.PendingOrdersRepositoryImpl
import app.portfolio.margin2.InstrumentsState
import app.portfolio.margin2.PositionsState
import app.positionmath.PositionMathSnapshot
import app.sources.ListSources
import app.staking.amount.StakingAmountInput
import app.suggestions.UpdateActionFunction
import app.withdraw.WithdrawState
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.microservices.withdraw.response.WithdrawResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import com.quavenor.instrument.expirable.horizont.confirmation.ConfirmationPriceFormatter
import com.quavenor.instrument.pending.PendingDialogViewModel
import com.quavenor.marketanalysis.MarketAnalysisRouter
import com.quavenor.notifications.pushemail.NotificationsViewModel
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderResponse
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdViewModel
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.list.PortfolioListFragment
import com.quavenor.portfolio.position.Order
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferAmountUseCaseImpl
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.internal.functions.Functions
import rx.Flowable
import rxutil.Comparer

// Each kind selects one of the bundled callbacks; target is the object that callback works on.
class ActionRouter(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The casts to generic lists, sets and LiveData cannot be checked at runtime, so a wrong
     * element type gets past these lines and fails later where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Shared fallback for kind 3 when the formatter returns null, and the single value kind 4
        // emits when its flag is false.
        val s = ""
        return when (kind) {
            // Wraps the result of firstOrNull, which is the first margin instrument whose
            // instrumentId equals the order's, or null when no element matches or the list is
            // empty.
            0 -> Optional.of(
                (p1 as List<*>).firstOrNull {
                    (it as MarginInstrumentData).instrumentId == (target as Order).instrumentId
                }
            )
            // postValue hands the list to the main thread later, so this branch can run on a
            // background thread.
            1 -> {
                (target as NotificationsViewModel).items.postValue(p1 as List<Nothing>)
                Unit
            }
            // The order is replaced in orders before the response is pushed to ordersProcessor, so
            // a subscriber that reads orders on that signal already finds the new order.
            2 -> {
                val response = p1 as EllaTorOrderResponse
                val autoValue = response.order()
                val pendingOrdersRepositoryImpl = target as PendingOrdersRepositoryImpl
                pendingOrdersRepositoryImpl.orders.updateAndGet(PendingOrderReplacer(autoValue))
                pendingOrdersRepositoryImpl.ordersProcessor.onNext(response)
                Unit
            }
            // A null from format falls back to s, so the caller always gets a non-null
            // CharSequence.
            3 -> ((target as ConfirmationPriceFormatter).format((p1 as Candle).value()) ?: s)
            // When true, the result follows the marginal balance stream and maps each balance
            // through UpdateActionFunction with kind 1. When false, a one-item stream of s takes
            // its place.
            4 -> {
                if (p1 as Boolean) {
                    val verticalMarginCfdViewModel = target as VerticalMarginCfdViewModel
                    verticalMarginCfdViewModel.balanceMediator.observeMarginalBalance().flatMap(RxExt.FunctionAdapterHotel(UpdateActionFunction(verticalMarginCfdViewModel, 1)), false, Flowable.bufferSize(), Flowable.bufferSize())
                } else {
                    Flowable.just(s)
                }
            }
            // The account is only cast, not read. The result restarts from the feature flag: each
            // change of isEnabled switches to the stream StreamMapper builds and drops the
            // previous one. Consecutive emissions that Comparer.SHARED finds equal, compared with
            // identity keys, are then suppressed.
            5 -> {
                p1 as IQAccount
                val authLiveStreamSource = target as AuthLiveStreamSource
                val enabled = authLiveStreamSource.feature.isEnabled()
                val mapped = enabled.switchMap(FunctionAdapter(StreamMapper(authLiveStreamSource, 0), 0) as io.reactivex.functions.Function<Boolean, org.reactivestreams.Publisher<Any?>>)
                io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(mapped, Functions.identity(), Comparer.SHARED)
            }
            // A null identifier is ignored, so nothing is opened.
            6 -> {
                val identifier = p1 as AssetIdentifier?
                if (identifier != null) {
                    (target as MarketAnalysisRouter).open(identifier)
                }
                Unit
            }
            // Unpacks a positions and instruments pair and stores each part in its own state
            // holder on the use case, positions first.
            7 -> {
                val pair = p1 as Pair<*, *>
                val r = pair.first as PositionsState
                val b = pair.second as InstrumentsState
                val marginPositionsUseCase = target as MarginPositionsUseCase
                marginPositionsUseCase.positionsState.setValue(r)
                marginPositionsUseCase.instrumentsState.setValue(b)
                Unit
            }
            // The first flag gates the list: false gives a single empty list. True picks primary's
            // stream when the second flag is true and secondary's otherwise. For example, (true,
            // false) returns secondary.stream.
            8 -> {
                val pair = p1 as Pair<*, *>
                val booleanValue = pair.first as Boolean
                val booleanValue2 = pair.second as Boolean
                if (booleanValue) {
                    val listSources = target as ListSources
                    if (booleanValue2) listSources.primary.stream else listSources.secondary.stream
                } else {
                    Flowable.just(emptyList<Any>())
                }
            }
            // Shows a fixed string resource through the handler's presenter, anchored to the given
            // fragment.
            9 -> {
                val fragment = p1 as IQFragment
                val text = CoreServices.string(2132084090)
                (target as SafetyNoticeHandler).presenter.show(fragment, text)
                Unit
            }
            // Keeps only the latest snapshot and replaces any earlier one.
            10 -> {
                (target as CurrentPositionMathUseCaseImpl).cachedSubscription = p1 as PositionMathSnapshot
                Unit
            }
            11 -> {
                val input = p1 as StakingAmountInput
                val mapper = (target as TransferAmountUseCaseImpl).amountFormatter
                val amount = input.amount.toDoubleOrNull()
                StakingAmountData(
                    input.amount,
                    input.assetName,
                    mapper.amountText(input.currency, input.precision, input.maxAmount),
                    mapper.amountTextAlt(input.currency, input.precision, input.minAmount),
                    mapper.amountRangeText(amount, input.minAmount, input.maxAmount, input.precision, input.currency),
                    mapper.percentAmountText(amount, input.rate, input.precision, input.currency)
                )
            }
            // Setting value writes synchronously, so this branch must run on the main thread. The
            // second WithdrawState field is always null here.
            12 -> {
                (target as MutableLiveData<Any?>).value = WithdrawState((p1 as WithdrawResponse).success(), null)
                Unit
            }
            // Keeps only the triggers whose type equals the target alert type; an empty input
            // gives an empty list.
            13 -> (p1 as List<*>).filter { (it as AssetAlertTrigger).type() == target as AssetAlertType }
            // True uses HorPortfolioFragment's entry, false the PortfolioListFragment entry built
            // with true. The entry is instantiated and added to fragmentContainer under its tag,
            // and commit schedules the transaction rather than running it at once.
            14 -> {
                if (p1 as Boolean) {
                    HorPortfolioFragment.navEntry()
                } else {
                    PortfolioListFragment.getNavigatorEntry(true)
                }.also { navEntry ->
                    with(target as PortfolioActivity) {
                        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, navEntry.instantiate(this), navEntry.tag).commit()
                    }
                }
                Unit
            }
            15 -> {
                (target as TpslViewModel).viewState.postValue(p1 as TpslViewModel.ViewState)
                Unit
            }
            // priceMissing is updated on every call, but priceText is posted only when a price
            // exists, so an empty Optional leaves the previous text shown. For example, an
            // Optional holding 1.5 sets priceMissing to false and posts format.format(1.5, asset).
            16 -> {
                val optional = p1 as Optional<*>
                val present = optional.isPresent()
                with(target as PendingDialogViewModel) {
                    priceMissing.update(!present)
                    if (present) {
                        val doubleValue = (optional.get() as Number).toDouble()
                        priceText.postValue(format.format(doubleValue, asset))
                    }
                }
                Unit
            }
            else -> (p1 as BalanceUpdate2).applyFilter(target as Set<String>)
        }
    }
}
