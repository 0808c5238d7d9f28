package confirm

import com.quavenor.core.data.mediators.MarginalBalanceData

/**
 * What the deal confirmation's balance block shows for a balance: the [typeName] of the balance,
 * the colour resource of its amount, whether it is locked, and the text shown before any message.
 */
interface BalanceResources {
    fun defaultText(): String

    /** A colour resource. */
    fun balanceColor(data: MarginalBalanceData): Int

    fun showLock(data: MarginalBalanceData): Boolean

    fun typeName(data: MarginalBalanceData): String
}
