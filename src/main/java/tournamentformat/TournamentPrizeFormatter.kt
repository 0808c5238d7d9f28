package tournamentformat

import com.quavenor.core.util.AmountFormatter
import java.math.BigDecimal

/** Words the money sums of a tournament (its prize pool) for its screens, through [moneyFormatter]. */
class TournamentPrizeFormatter {

    val moneyFormatter = MoneyFormatter()

    /** Writes a sum in a tournament's currency. */
    class MoneyFormatter {
        /** [amount] (none: zero) with up to two decimals, after the [currency] code when there is one. */
        fun format(currency: String?, amount: BigDecimal?): String =
            AmountFormatter.format(amount ?: BigDecimal.ZERO, 2, currency?.let { "$it " }, true)
    }
}
