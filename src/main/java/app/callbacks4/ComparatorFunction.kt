/*
 * Selects one of three two-argument callbacks by kind. Kinds 0 and 1 report whether two items
 * share the same instrument or the same balance id. Any other kind applies the mutator in the
 * second argument to the map in the first and returns its possibly null result.
 */
package app.callbacks4

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.deposit.dark.bonus.choosebonus.BonusMap

class ComparatorFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(old: Any?, new: Any?): Any? = when (kind) {
        0 -> {
            val oldItem = old as AudEventHolder
            val newItem = new as AudEventHolder
            oldItem.instrument == newItem.instrument
        }
        1 -> {
            val oldItem = old as BalanceData
            val newItem = new as BalanceData
            oldItem.balance.id == newItem.balance.id
        }
        else -> {
            val map = old as BonusMap
            @Suppress("UNCHECKED_CAST")
            val mutator = new as Function1<BonusMap, BonusMap?>
            mutator(map)
        }
    }
}
