package app.toppanel

import com.quavenor.view.toppanel.model.MarginType
import com.quavenor.view.toppanel.model.SellButtonState

/**
 * Gathers what the top panel over a group of margin positions shows, field by field, and makes
 * the [State] of it. A field not set keeps its empty value.
 */
class PanelStateBuilder {
    var title: CharSequence = ""
    var amount: Double = 0.0
    var profit: CharSequence = ""
    var profitColor: Int = 0
    var marginType: MarginType = MarginType.None
    var netPnl: CharSequence = ""
    var pnl: CharSequence = ""
    var pnlPercent: String = ""
    var pnlColor: Int = 0
    var pnlTitle: CharSequence = ""
    var sellLabel: CharSequence = ""
    var sellButtonState: SellButtonState = SellButtonState.HIDDEN

    /** The positions that may be rolled over instead of closed; empty when none may. */
    var rolloverPositions: List<Any?> = emptyList()

    /** Whether every position of the group may be rolled over. */
    var rolloverAll: Boolean = false

    fun build(): State = State(
        title, amount, profit, profitColor, marginType, netPnl, pnl, pnlPercent, pnlColor, pnlTitle,
        sellLabel, sellButtonState, rolloverPositions, rolloverAll,
    )

    /** What the top panel over a group of margin positions shows. */
    data class State(
        val title: CharSequence,
        val amount: Double,
        val profit: CharSequence,
        val profitColor: Int,
        val marginType: MarginType,
        val netPnl: CharSequence,
        val pnl: CharSequence,
        val pnlPercent: String,
        val pnlColor: Int,
        val pnlTitle: CharSequence,
        val sellLabel: CharSequence,
        val sellButtonState: SellButtonState,
        val rolloverPositions: List<Any?>,
        val rolloverAll: Boolean,
    ) {
        /** Whether the panel offers a rollover of its positions. */
        val isRollover: Boolean
            get() = rolloverPositions.isNotEmpty()
    }
}
