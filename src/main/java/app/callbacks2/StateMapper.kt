package app.callbacks2

import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslValues

/**
 * Maps a value of a TP/SL stream; [kind] selects the mapping.
 * Kind 0: an order or a position, as the TP/SL dialog observes it, to the take profit and stop
 * loss price levels it holds now (null where none is set).
 */
class StateMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> when (value) {
            is Order -> MarginTpslViewModel.TpslChange(
                value.takeProfit()?.let { TpslValues(TPSLKind.PRICE, it) },
                value.stopLoss()?.let { TpslValues(TPSLKind.PRICE, it) }
            )
            is Position -> MarginTpslViewModel.TpslChange(
                if (value.hasTakeProfit()) TpslValues(TPSLKind.PRICE, value.takeProfit()) else null,
                if (value.hasStopLoss()) TpslValues(TPSLKind.PRICE, value.stopLoss()) else null
            )
            else -> throw IllegalArgumentException("Not an order or a position: $value")
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
