package confirm

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.MarginalBalanceData
import java.math.BigDecimal

/**
 * The balance block as the usual layout shows it: "Practice" or "Real", the amount in the primary
 * text colour (the negative colour below zero), and the lock while the balance's verification
 * doesn't let the user trade on it.
 */
object DefaultBalanceResources : BalanceResources {
    override fun defaultText(): String = ""

    override fun balanceColor(data: MarginalBalanceData): Int =
        if (isNegative(data)) R.color.negative else R.color.text_primary

    override fun showLock(data: MarginalBalanceData): Boolean =
        data != MarginalBalanceData.EMPTY && !data.balance.isAvailable

    override fun typeName(data: MarginalBalanceData): String =
        CoreServices.getString(if (data.balance.isDemo) R.string.practice else R.string.real)

    /** Whether the margin balance (else the balance) is below zero. */
    internal fun isNegative(data: MarginalBalanceData): Boolean {
        val amount: BigDecimal? = data.marginalBalance?.amount ?: data.balance.amount
        return amount != null && amount.signum() < 0
    }
}
