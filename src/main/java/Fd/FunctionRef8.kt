package Fd

import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.instrument.quantitytools.QuantityManagerImpl

/**
 * Makes a value from one argument; [kind] picks what is made. Kind 12: the saved quantities of
 * the user whose id is given, kept in prefs of their own per user.
 */
class FunctionRef8(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            val userId = p1 as Long
            QuantityManagerImpl.UserPrefs(userId, SharedPrefs("QuantityManager[$userId]"))
        }
    }
}
