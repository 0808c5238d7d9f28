/*
 * Declares the two ways of placing a marginal order, both taking the same instrument, size, price,
 * margin, optional stop level and optional take-profit/stop-loss, and both returning a
 * SingleFlatMap.
 */
package invest.deal

import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instrument.marginal.isolated.Tpsl
import io.reactivex.internal.operators.single.SingleFlatMap

interface MarginalOrderGateway {

        fun placeOrder(
            instrument: InstrumentMapper,
            magnitude: Double,
            price: Double,
            margin: String,
            lowerLimit: Double?,
            tpsl: Tpsl?
        ): SingleFlatMap<*, *>

        fun placeOrderNoCheck(
            instrument: InstrumentMapper,
            magnitude: Double,
            price: Double,
            margin: String,
            lowerLimit: Double?,
            tpsl: Tpsl?
        ): SingleFlatMap<*, *>
    }
