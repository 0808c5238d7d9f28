package margins

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * Works out the margin right panel's figures for one input of its calculation
 * ([MarginRightPanelViewModel.marginInputs]: the quantity of the deal) on [asset]: the margin at
 * [leverage] (the instrument's own, [instrumentData], when none is picked), with the account's
 * currency as that changes, formatted by [format].
 */
class MarginValuesFunction(
    @JvmField val calculations: MarginCalculations,
    @JvmField val asset: MarginAsset,
    @JvmField val leverage: Int?,
    @JvmField val model: MarginRightPanelViewModel,
    @JvmField val instrumentData: InstrumentMapper,
    @JvmField val format: MarginFormat,
) : (Any?) -> Any? {

    /** The panel's figures for [quantity]: the [margin] and its [marginText], the [spreadText]. */
    data class MarginValues(
        val quantity: BigDecimal,
        val leverage: Int,
        val margin: BigDecimal,
        val marginText: CharSequence,
        val spreadText: CharSequence,
    )

    override fun invoke(input: Any?): Any? {
        val quantity = when (input) {
            is BigDecimal -> input
            is Number -> BigDecimal(input.toString())
            else -> BigDecimal.ZERO
        }
        val dealLeverage = leverage ?: instrumentData.leverage
        return calculations.calculateMargin(asset, quantity, BigDecimal.valueOf(dealLeverage.toLong()))
            .map { margin ->
                MarginValues(
                    quantity,
                    dealLeverage,
                    margin.first,
                    format.format(margin),
                    format.formatSpread(calculations.spread(asset), asset),
                )
            }
    }
}
