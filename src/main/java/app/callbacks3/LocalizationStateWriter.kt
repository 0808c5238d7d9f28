/*
 * Runs one of two actions on its argument, using target as a string key. Mode 0 looks up a
 * portfolio position by that key. Any other mode records in localization preferences that the
 * method was used and that target is the language in use.
 */
package app.callbacks3

import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.core.response.TranslationRouteResponse
import com.quavenor.portfolio.PortfolioProvider

class LocalizationStateWriter(val target: String, val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                (p1 as PortfolioProvider).getPosition(target)
            }
            else -> {
                val response = p1 as TranslationRouteResponse
                SharedPrefs("localization_state_prefs").putBoolean("used_method", true)
                SharedPrefs("localization_state_prefs").putString("used_language", target)
                Unit
            }
        }
    }
}
