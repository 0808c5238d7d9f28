package app.functions3

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import java.math.BigDecimal

/**
 * Joins the latest (rate into the balance's currency, quantity typed in, amount on the balance) of
 * the quantity input of [asset] into a [QuantityData]: what the quantity costs in the balance's
 * currency, and whether the balance covers it. [previousCount] and [previousLot] are the quantity
 * and lot the input had before, kept so the screen can tell a change.
 */
class QuantityDataMapper(
    val asset: MarginAsset,
    val model: QuantityViewModel,
    val previousCount: Double,
    val previousLot: BigDecimal,
) : (Any?) -> Any? {

    /** The quantity input at one moment. */
    data class QuantityData(
        val asset: MarginAsset,
        val quantity: Double,
        val amount: BigDecimal,
        val balance: Double,
        val previousCount: Double,
        val previousLot: BigDecimal,
    ) {
        /** Whether the quantity differs from the one the input had before. */
        val isChanged: Boolean
            get() = quantity != previousCount
    }

    override fun invoke(p1: Any?): Any? {
        val (rate, quantity, balance) = p1 as Triple<*, *, *>
        val amount = (rate as BigDecimal).multiply(BigDecimal.valueOf(quantity as Double))
        return QuantityData(asset, quantity, amount, balance as Double, previousCount, previousLot)
    }
}
