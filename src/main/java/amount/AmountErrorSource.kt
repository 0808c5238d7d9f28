package amount

import com.quavenor.core.LazyString
import java.math.BigDecimal

/** Checks an amount typed by the user; null [amount] when the text is not a number. */
interface AmountErrorSource {
    /** The error to show for [amount], or null when it is fine. */
    fun errorFor(amount: BigDecimal?): LazyString?
}
