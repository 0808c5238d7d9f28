package Fd

import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFee
import com.quavenor.instrument.quantitytools.QuantityManagerImpl

/**
 * Makes a value from one argument; [kind] picks what is made. Kind 12: the saved quantities of
 * the user whose id is given, kept in prefs of their own per user. Kind 11: the overnight fees of
 * an [OvernightFee] answer keyed by (asset id, 0), as OvernightFeeLoader keys them.
 */
class FunctionRef8(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> (p1 as OvernightFee).items.associateBy { Pair(it.assetId, 0) }
        else -> {
            val userId = p1 as Long
            QuantityManagerImpl.UserPrefs(userId, SharedPrefs("QuantityManager[$userId]"))
        }
    }
}
