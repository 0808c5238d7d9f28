package panel

import com.quavenor.view.toppanel.model.MarginType
import com.quavenor.view.toppanel.model.SellButtonState

/**
 * What the top panel over margin positions shows: the profit ([pnl], titled [pnlTitle], coloured
 * by [pnlSign]), the headline [value], the margin mode, the invested amount and quantity, what the
 * positions are worth now ([currentValue]), the close button's title, the TP/SL line (null when
 * hidden) and the sell button. When [rolloverDisclaimer] is set, the panel shows the rollover
 * notice ([rolloverCommission], null when the asset charges none) in place of the close figures.
 */
data class PanelModel(
    val pnlTitle: CharSequence?,
    val value: Double,
    val pnl: CharSequence?,
    val pnlSign: Int,
    val marginType: MarginType,
    val investment: CharSequence?,
    val quantity: CharSequence?,
    val currentValue: CharSequence?,
    val currentSign: Int,
    val closeTitle: CharSequence?,
    val tpsl: CharSequence?,
    val sellButtonState: SellButtonState,
    val rolloverDisclaimer: Boolean = false,
    val rolledOver: Boolean = false,
    val rolloverCommission: CharSequence? = null,
)
