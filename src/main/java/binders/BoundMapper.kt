package binders

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.domain.AmountBonusState
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountState
import com.quavenor.deposit.dark.cashout.domain.SuggestionSelector
import suggestions.BonusSuggestion
import java.math.BigDecimal

/**
 * Maps a value to a change of a state, for scans that fold with reducers.StateReducer(1); [kind]
 * picks the mapping. Kind 1 (app.functions7.BoundLambda case 3): [first] is the CashoutAmountState
 * and [second] the deposit's CurrencyBilling; an amount set (an Optional) or a preset picked (a
 * BonusSuggestion) becomes the change of the AmountBonusState, its bonus worked out again.
 */
class BoundMapper(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> ({ state: Any? ->
            val current = state as AmountBonusState
            val holder = first as CashoutAmountState
            val billing = second as CurrencyBilling
            var amount = current.amountOpt
            var presets = current.presets
            if (value is BonusSuggestion) {
                presets = SuggestionSelector.markSelected(presets, value.preset)
            } else {
                amount = value as Optional<BigDecimal>
            }
            val selected = presets.firstOrNull { it.selected }?.preset
            val bonus = holder.bonusCalculator.calculate(amount.orNull()?.toDouble(), billing, selected)
            AmountBonusState(amount, bonus, presets)
        })
        else -> throw IllegalStateException("unknown kind $kind")
    }
}
