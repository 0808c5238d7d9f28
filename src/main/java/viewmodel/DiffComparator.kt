/*
 * Holds four two-argument checks chosen by arity, each returning a Boolean. They test for equal
 * available expirations, a user id matching the preferences, either unread flag being set, and
 * equal balance currencies.
 */
package viewmodel

import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instruments.binary.BinaryOption

class DiffComparator(val arity: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (arity) {
        0 -> {
            (first as BinaryOption).availableExpirations == (second as BinaryOption).availableExpirations
        }
        1 -> {
            val userId = first as Long
            (second as AssetExpirationRepository.UserPrefs).userId == userId
        }
        2 -> {
            val hasUnreadPromocodes = first as Boolean
            val hasUnreadWeeklyRiskFree = second as Boolean
            // For example, false and true give true; only two false flags give false.
            hasUnreadPromocodes || hasUnreadWeeklyRiskFree
        }
        else -> {
            (first as BalanceData).currency == (second as BalanceData).currency
        }
    }
}
