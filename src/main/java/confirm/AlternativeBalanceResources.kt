package confirm

import com.quavenor.R
import com.quavenor.core.data.mediators.MarginalBalanceData

/**
 * The balance block as the alternative (vertical) layout shows it: as [DefaultBalanceResources],
 * with the amount in that layout's primary text colour (red below zero).
 */
object AlternativeBalanceResources : BalanceResources by DefaultBalanceResources {
    override fun balanceColor(data: MarginalBalanceData): Int =
        if (DefaultBalanceResources.isNegative(data)) R.color.red else R.color.text_primary_new
}
