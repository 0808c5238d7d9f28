package balancecalc

import com.quavenor.R
import com.quavenor.core.util.Optional
import java.math.BigDecimal

/** Works out what is shown for the user's balances. */
interface BalanceCalculator {

    /**
     * The icon shown beside a margin balance of [amount]: the warning icon while the amount is below
     * zero, none while it is zero or above or not known.
     */
    fun calculate(amount: BigDecimal?): Optional<Int> =
        if (amount != null && amount.signum() < 0) Optional.of(R.drawable.ic_important) else Optional.empty()

    /** The calculator with the rules above. */
    companion object Default : BalanceCalculator
}
