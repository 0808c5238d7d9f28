/*
 * Maps a leverage value to the margin calculated for a fixed asset and amount, converting the Int
 * leverage to a BigDecimal; for example, 50 becomes 50.
 */
package confirmation.marginforex.ui

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.margin.calculations.MarginCalculations
import java.math.BigDecimal
import kotlin.jvm.functions.Function1

class LeverageMarginMapper(
    private val calculations: MarginCalculations,
    private val asset: MarginAsset,
    private val amount: BigDecimal?
) : Function1<Int, Any?> {
    override fun invoke(leverage: Int): Any? {
        // The amount must be non-null when this runs; a null amount throws NullPointerException.
        return this.calculations.calculateMargin(this.asset, this.amount!!, BigDecimal.valueOf(leverage.toLong()))
    }
}
