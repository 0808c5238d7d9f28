package results

import withdraw.WithdrawData
import withdraw.WithdrawMethodState

/**
 * Works out which withdrawal methods are kept from the user (kind 1): a method is blocked by the
 * restrictions in force that it names, and by those in force that no method names (they block all).
 */
class CombinedResultMapping(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val data = value as WithdrawData
        val general = data.activeRestrictions.filter { it !in data.restrictionIds }
        return data.methods.map { entry ->
            val own = entry.method.restrictionIds().orEmpty().map { it.restrictionId }
            WithdrawMethodState(entry, general + data.activeRestrictions.filter { it in own })
        }
    }
}
