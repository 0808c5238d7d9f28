package app.margin

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.margin.format.MarginFormat
import com.quavenor.tpsl.hor.TpslData
import java.math.BigDecimal

/**
 * Turns the margin of a deal on [asset] (the amount with the account currency, as
 * `MarginCalculations.calculateMargin` gives it) into what the margin right panel [model] shows:
 * the [Result], with the deal's take-profit and stop-loss [tpsl].
 */
class MarginResultMapper(
    @JvmField val asset: Asset,
    @JvmField val tpsl: TpslData?,
    @JvmField val model: MarginRightPanelViewModel,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /** The margin of the deal, its text as the panel formats it, and the deal's take-profit and stop-loss. */
    data class Result(
        val asset: Asset,
        val margin: BigDecimal,
        val currency: Currency,
        val marginText: CharSequence,
        val tpsl: TpslData?,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val margin = value as Pair<BigDecimal, Currency>
        val text = MarginFormat.get(asset.instrumentType).format(margin)
        return Result(asset, margin.first, margin.second, text, tpsl)
    }
}
