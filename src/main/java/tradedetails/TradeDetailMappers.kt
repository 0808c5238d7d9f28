package tradedetails

import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.position.Position

/**
 * Mappings of the trade details of one [position], made by [useCase]; [kind] picks which. Kind 5
 * turns the exchange rates (by currency name) into the position's amount in the account's
 * currency, formatted; with no rate for the position's currency the amount is shown as it is.
 */
class TradeDetailMappers(
    @JvmField val kind: Int,
    @JvmField val useCase: TradeDetailUseCaseImpl,
    @JvmField val position: Position,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            val rates = value as Map<String, Double>
            val rate = rates[position.currency] ?: 1.0
            useCase.positionFormat.formatAlways(position.amount * rate)
        }
    }
}
