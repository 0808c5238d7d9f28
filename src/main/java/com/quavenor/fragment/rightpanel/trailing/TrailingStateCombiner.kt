/*
 * Merges an optional margin position, a currency and a selection pair into the trailing panel's
 * display State. When a position is present, amounts and elapsed time are formatted into an
 * InGameState. Otherwise a DefaultState is built from the pair's selection and decimal. Inputs are
 * cast by position, so callers must pass Optional, Currency and Pair in that order.
 */
package com.quavenor.fragment.rightpanel.trailing

import app.chat.ui.DateFormatter
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.Optional
import com.quavenor.instruments.dir.TrailingSelectionState
import functions.TriFunction
import org.threeten.bp.Duration
import positions.MarginPositionItem
import java.math.BigDecimal

class TrailingStateCombiner<T1, T2, T3, R> : TriFunction<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // All three casts run before the branch, so a wrong type in any slot fails even if that
        // slot would go unused.
        val pair = t3 as Pair<*, *>
        val currency = t2 as Currency
        val optional = t1 as Optional<*>
        return if (optional.isPresent()) {
            val item = optional.get() as MarginPositionItem

            val amount = item.position.getAmount()
            // elapsed is read as seconds; for example, 90 becomes 90000 ms before time formatting.
            val millis = Duration.ofSeconds(item.elapsed).toMillis()

            val amountText = AmountFormatter.formatAmount(amount, currency, false, false, 6)
            // The stop-loss and trailing-stop texts are the amount plus each delta, formatted with
            // 6 digits.
            val slText = AmountFormatter.formatAmount(item.stopLossDelta + amount, currency, false, false, 6)
            // The raw deltas are formatted separately, with the fourth flag set to true and 2
            // digits.
            val slPercentText = AmountFormatter.formatAmount(item.stopLossDelta, currency, false, true, 2)
            val tsText = AmountFormatter.formatAmount(item.trailingStopDelta + amount, currency, false, false, 6)
            val tsPercentText = AmountFormatter.formatAmount(item.trailingStopDelta, currency, false, true, 2)
            val dateText = DateFormatter.format(millis, DateFormats.timeFormat, "format(...)")
            TrailingRightPanelViewModel.State.InGameState(
                amountText,
                slText,
                slPercentText,
                tsText,
                tsPercentText,
                dateText
            )
        } else {
            // A null decimal gives empty text, and a null selection is passed through unchanged.
            val selectionState = pair.first as TrailingSelectionState?
            val decimal = pair.second as BigDecimal?
            TrailingRightPanelViewModel.State.DefaultState(
                decimal?.toString() ?: "",
                selectionState
            )
        } as R
    }
}
