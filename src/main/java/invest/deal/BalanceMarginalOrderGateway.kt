/*
 * Turns a marginal order into a request by chaining it onto the marginal balance from
 * balanceMediator. Each method passes the result of F0_2.a over that balance stream to a
 * SingleFlatMap, whose mapping function wraps a MarginalOrderRequestBuilder holding the order
 * arguments and this gateway. The two methods differ only in the checkBalance flag given to the
 * builder, and lowerLimit becomes the builder's stopPrice.
 */
package invest.deal

import androidx.compose.ui.graphics.F0_2
import balance.BalanceMediator
import app.callbacks2.FunctionAdapter3
import com.quavenor.instrument.marginal.isolated.Tpsl
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.internal.operators.single.SingleFlatMap

class BalanceMarginalOrderGateway(
        val balanceMediator: BalanceMediator
    ) : MarginalOrderGateway {
        /**
         * Passes checkBalance = true to the builder; a non-null lowerLimit makes the built order a
         * stop order.
         */
        override fun placeOrder(
            instrument: InstrumentMapper,
            magnitude: Double,
            price: Double,
            margin: String,
            lowerLimit: Double?,
            tpsl: Tpsl?
        ): SingleFlatMap<*, *> {
            // The balance stream is fetched anew on each call rather than held by the gateway.
            val balanceMediatorFlow = balanceMediator.observeMarginalBalance()
            val firstBalance = F0_2.a(balanceMediatorFlow, balanceMediatorFlow)

            return SingleFlatMap(
                firstBalance,
                FunctionAdapter3(MarginalOrderRequestBuilder(
                    stopPrice = lowerLimit,
                    tpsl = tpsl,
                    gateway = this,
                    instrument = instrument,
                    margin = margin,
                    price = price,
                    magnitude = magnitude,
                    checkBalance = true
                ), 6) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>
            )
        }

        /**
         * Same chain as placeOrder, except that checkBalance = false is handed to the builder.
         */
        override fun placeOrderNoCheck(
            instrument: InstrumentMapper,
            magnitude: Double,
            price: Double,
            margin: String,
            lowerLimit: Double?,
            tpsl: Tpsl?
        ): SingleFlatMap<*, *> {
            val balanceMediatorFlow = balanceMediator.observeMarginalBalance()
            val firstBalance = F0_2.a(balanceMediatorFlow, balanceMediatorFlow)

            return SingleFlatMap(
                firstBalance,
                FunctionAdapter3(MarginalOrderRequestBuilder(
                    stopPrice = lowerLimit,
                    tpsl = tpsl,
                    gateway = this,
                    instrument = instrument,
                    margin = margin,
                    price = price,
                    magnitude = magnitude,
                    checkBalance = false
                ), 6) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>
            )
        }
    }
