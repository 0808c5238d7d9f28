/*
 * Combines two values by kind: kind 0 pairs a Currency with a map, and any other kind checks
 * whether stored prefs belong to a user id.
 */
package app.functions12

import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.configuration.response.Currency

class CurrencyOrPrefsMatcher(
    val kind: Int
) : Function2<Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any): Any = when (kind) {
        0 -> {
            val currency = arg0 as Currency
            val matchedCurrencies = arg1 as Map<*, *>
            Pair(currency, matchedCurrencies)
        }
        else -> {
            val userId = arg0 as Long
            val prefs = arg1 as CrossLogoutUserPrefs
            // The result is a Boolean rather than a Pair, so callers that expect a Pair must use
            // kind 0.
            prefs.userId == userId
        }
    }
}
