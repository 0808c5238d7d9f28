package panel

import com.quavenor.view.toppanel.model.MarginType
import com.quavenor.view.toppanel.model.SellButtonState

/** Collects the parts of a [PanelModel] one by one; [build] makes the model of what is set so far. */
class PanelStateBuilder {
    var pnlTitle: CharSequence? = null
    var value: Double = 0.0
    var pnl: CharSequence? = null

    /** The colour of [pnl]. */
    var pnlSign: Int = 0
    var marginType: MarginType = MarginType.None
    var investment: CharSequence? = null
    var quantity: CharSequence? = null
    var currentValue: CharSequence? = null

    /** The colour of [currentValue]. */
    var currentSign: Int = 0
    var closeTitle: CharSequence? = null
    var tpsl: CharSequence? = null
    var sellButtonState: SellButtonState = SellButtonState.HIDDEN
    var rolloverDisclaimer: Boolean = false
    var rolledOver: Boolean = false
    var rolloverCommission: CharSequence? = null

    fun build(): PanelModel = PanelModel(
        pnlTitle, value, pnl, pnlSign, marginType, investment, quantity, currentValue, currentSign,
        closeTitle, tpsl, sellButtonState, rolloverDisclaimer, rolledOver, rolloverCommission,
    )
}
