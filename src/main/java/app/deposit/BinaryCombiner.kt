/*
 * Combines two untyped values in one of three ways picked by caseIndex: applying a state
 * transform, replacing matching settings, or pairing an asset with an expiration. Each branch
 * casts its arguments, so values of the wrong type throw ClassCastException.
 */
package app.deposit

import androidx.core.util.Pair
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.usersettings.response.UserSettings
import com.quavenor.earningscalendar.EarningsCalendarViewModel

/** Two-argument lambda whose body is chosen by [caseIndex]. */
class BinaryCombiner(
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = p1 as EarningsCalendarViewModel.State
            val transform = p2 as (Any?) -> Any?
            transform(state) as EarningsCalendarViewModel.State
        }
        // Entries that match prefs on both name and version take prefs' config, and all others
        // pass through unchanged, so the list keeps its order and size.
        1 -> {
            val settingsList = p1 as List<UserSettings>
            val prefs = p2 as UserSettings
            settingsList.map { entry ->
                if (entry.name() == prefs.name() && entry.version() == prefs.version()) {
                    UserSettings.withConfig(entry, prefs.config())
                } else {
                    entry
                }
            }
        }
        else -> Pair(p1 as TurboBinaryAsset?, p2 as TradingExpiration?)
    }
}
