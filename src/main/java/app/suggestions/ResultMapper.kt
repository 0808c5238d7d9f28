/*
 * Maps or handles a single stream value selected by kind: some kinds pull a field out of the
 * argument, several log a Throwable and return Unit, and kind 2 builds a Single that loads the
 * swap commission for an instrument type. Each branch casts arg to its own expected type, so a
 * value of the wrong type for the kind throws ClassCastException. Kinds 2 and 11 reach the app
 * component through the application's component provider.
 */
package app.suggestions

import app.commission.CommissionFunction
import app.di.AppComponent
import app.expirations.ExpirationItem
import app.holder.ValueHolder
import app.lambda.ProtocolErrorParser
import app.logging.AppLog
import app.margin.MarginAssetMapper
import app.provider.ComponentProvider
import app.rxbridge.BridgeFunction
import app.rxlambdas.BoundFunction
import app.rxlambdas.RxFunctionAdapter
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.PriceGenerated
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instruments.InstrumentState
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.portfolio.hor.margin.MarginOpenListState
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import java.math.BigDecimal

/** Function shared by several streams; [kind] selects which mapping or error handler runs. */
class ResultMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            AppLog.warn(ZaldaLiaViewModel.TAG, "Error get domain suggestions", arg as Throwable)
            Unit
        }
        1 -> (arg as ValueHolder).value
        2 -> {
            val type = arg as InstrumentType
            // Non-margin types become an error Single without querying the repository, and the
            // SingleMap below passes that error through without running its function.
            val single: Single<*> = if (!type.isMarginal) {
                Single.error<Any>(
                    IllegalArgumentException("swap commission available only for marginal instruments, but was $type")
                )
            } else {
                Core.instance as IQHorApplication
                val commissions = ((IQHorApplication.componentProvider as ComponentProvider).component as AppComponent)
                    .swapCommissionRepository().commissionFor(type)
                // Takes element 0 of the commission Flowable with a null default, so an empty
                // Flowable fails with NoSuchElementException; otherwise the value is flat-mapped
                // through CommissionFunction.
                SingleFlatMap(
                    io.reactivex.internal.operators.flowable.FlowableElementAtSingle(commissions, 0, null),
                    BridgeFunction(CommissionFunction(type, 1), 2)
                )
            }
            io.reactivex.internal.operators.single.SingleMap(single, RxFunctionAdapter(BoundFunction(type, 1), 1))
        }
        3 -> (arg as PriceGenerated).price
        4 -> {
            val instrument = arg as InstrumentState
            // expirations must be non-null or this throws. Each expiration becomes an item with an
            // empty label when it has none, and it is flagged when it equals the instrument's
            // current expiration.
            instrument.expirations!!.map { expiration ->
                ExpirationItem(expiration.label ?: "", expiration == instrument.expiration, expiration)
            }
        }
        5 -> (arg as MarginOpenListState).items
        // Only the first element of the pair is used, and converting the BigDecimal to a Double
        // may lose precision.
        6 -> ((arg as Pair<*, *>).first as BigDecimal).toDouble()
        7 -> {
            AppLog.warn(ChartSubscriptionsHelper.TAG, "Error during observing live deals", arg as Throwable)
            Unit
        }
        8 -> MarginAssetMapper.map(arg as MarginAsset)
        9 -> {
            AppLog.error(
                LeaderboardLanteRelViewModel.TAG,
                "Error when observing leaderboard position move",
                arg as Throwable
            )
            Unit
        }
        10 -> {
            AppLog.warn(TpslViewModel.TAG, "Error tpsl state", arg as Throwable)
            Unit
        }
        11 -> {
            val error = ProtocolErrorParser.parse(arg as Throwable)
            // Only code 4117 reaches the trading error handler; a null parse result or any other
            // code is swallowed and Unit is returned.
            if (error != null && error.code == 4117) {
                Core.instance as IQHorApplication
                ((IQHorApplication.componentProvider as ComponentProvider).component as AppComponent)
                    .tradingErrorHandler().handle()
            }
            Unit
        }
        else -> {
            AppLog.warn(MarginForexConfirmationViewModel.TAG, "exception in instrumentStream stream: ", arg as Throwable)
            Unit
        }
    }
}
