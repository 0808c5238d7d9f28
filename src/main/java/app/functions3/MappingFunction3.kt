/*
 * Holds many small mapping and error-handling lambdas behind one Function1, with branch choosing
 * which one runs on each call. Error branches take a Throwable, log it or pass it to Assert.fail,
 * and return Unit. The mapping branches return a String, IntOffset, Boolean, Resource, converted
 * instrument or a stream. Branch 18 is the most involved: it builds a stream that starts from the
 * map of binary positions close to expiry and folds in one candle result per position. Any branch
 * not listed falls to the last case, which expects an Instrument.
 */
package app.functions3

import androidx.collection.ArrayMap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.callbacks4.SwitchedFunction2
import app.dispatch.QuotesSource
import app.functions9.BoundLambdaFunction
import app.instruments.InstrumentConverter
import app.logging.Logger2
import app.trading.CurrentInstrumentSource
import com.quavenor.asset.repository.BiFunctionAdapter
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.Resource
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.perform.ConvertedAmountUseCaseImpl
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Position
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.view.multiasset.MultiAssetViewModel
import io.reactivex.Flowable
import viewmodel.EqualityComparator
import java.util.concurrent.TimeUnit

public class MappingFunction3(val branch: Int) : Function1<Any?, Any?> {
    override public operator fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val currencyOptional = arg as Optional<Currency>
                // An empty Optional maps to the empty string rather than null.
                return currencyOptional.value?.name ?: ""
            }
            1 -> {
                val size = arg as IntSize
                // Integer division rounds down, so a height of 7 gives an offset of (0, 3).
                return IntOffset(0, size.height / 2)
            }
            2 -> {
                val tradingAccount = arg as Throwable
                Logger2.e("Unable to get account", tradingAccount)
            }
            3 -> {
                val cardVerificationError = arg as Throwable
                Assert.fail("Unable to finish card verification", cardVerificationError)
            }
            4 -> {
                val error = arg as Throwable
                // Only the fixed message is logged; the throwable is not passed on.
                Logger2.i("ChatViewModel state error")
            }
            5 -> {
                val e = arg as Throwable
                Logger2.w(ChartSubscriptionsHelper.TAG, "Error during observing markup quotes", e)
            }
            6 -> {
                val e = arg as Throwable
                Logger2.d(CurrentInstrumentSource.TAG, "Can't get current instrument", e)
            }
            7 -> {
                return (arg as BinaryOptionsRequestsImpl).fetchInitializationData()
            }
            8 -> {
                val e = arg as Throwable
                Assert.fail("Can't update current strike and expiration", e)
            }
            9 -> {
                val zero = arg as Throwable
                Logger2.w(CashbackIndicatorViewModel.TAG, "Error get zero balance emit", zero)
            }
            10 -> {
                val tabInfo = arg as TabInfo
                // True for tabs whose instrument type is not trailing, so a filter using this
                // keeps non-trailing tabs and drops trailing ones.
                return !tabInfo.instrument.instrumentType.isTrailing
            }
            11 -> {
                val restError = arg as Throwable
                Logger2.d(ConvertedAmountUseCaseImpl.TAG, "Unable to get initial amount", restError)
            }
            12 -> {
                val throwable = arg as Throwable
                Logger2.w(MultiAssetViewModel.TAG, "error is connected stream", throwable)
            }
            13 -> {
                val error = arg as Throwable
                Logger2.w(BalancesMenuViewModel.TAG, "Error during observing data", error)
            }
            14 -> {
                return (arg as DepositRouter).goBackToMethod()
            }
            15 -> {
                val error = arg as Throwable
                return Resource.error<Any>(error)
            }
            16 -> {
                val error = arg as Throwable
                Logger2.w(LanteRelViewModel.TAG, "Error during observing margin call", error)
            }
            17 -> {
                val balanceUpdate = arg as BalanceUpdate
                // True only when type() returns 6; any other type maps to false.
                return balanceUpdate.type() == 6
            }
            18 -> {
                val positions = (arg as List<Position>)
                // Binary positions that expire within the next 3 seconds, by id
                var resultMap: ArrayMap<Any?, Position>? = null
                for (candidate in positions) {
                    // The gap is the expiration time minus the server time, so a position that has
                    // already expired has a negative gap and also passes, while one expiring at
                    // now + 5000 ms is skipped. Positions with equal ids overwrite each other, and
                    // the last one in the list stays.
                    if (!candidate.instrumentType.isBinary() || candidate.expirationTime - CoreServices.serverClock().currentTimeMillis() >= 3000L) {
                        continue
                    }
                    if (resultMap == null) {
                        resultMap = ArrayMap()
                    }
                    resultMap.put(candidate.id, candidate)
                }
                if (resultMap != null && !resultMap.isEmpty()) {
                    val candles = resultMap.values.map { pos ->
                        val validTTL: Long = 3000L - (CoreServices.serverClock().currentTimeMillis() - pos.expirationTime)
                        val timed = QuotesSource.Defaults.observeCandlesDefault(QuotesSource.DEFAULT, pos.assetId)
                                .filter(FlowableFunctionAdapter(SwitchedFunction2(pos, 13), 17))
                                .timeout(validTTL, TimeUnit.MILLISECONDS)
                        // Takes only the first candle that passes the filter. A timeout or an
                        // empty stream becomes an error, which onErrorReturnItem replaces with
                        // Candle.EMPTY, so each position still yields exactly one item.
                        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(timed, 0, null)
                                .onErrorReturnItem(Candle.EMPTY)
                                .map(SingleFunctionAdapter(BoundLambdaFunction(pos, 11), 13))
                                .toFlowable()
                    }
                    // scan emits the seed map first, then one accumulated value per merged candle
                    // result, so subscribers see the positions before any candle arrives.
                    return Flowable.merge(candles)
                            .scan(resultMap, BiFunctionAdapter(EqualityComparator(6), 3))
                } else {
                    // With no qualifying position, the stream emits a single empty map and
                    // completes.
                    return Flowable.just(emptyMap<Any?, Any?>())
                }
            }
            else -> {
                return InstrumentConverter.convert(arg as Instrument)
            }
        }
        return Unit
    }
}
