/*
 * Holds two fixed screen states, one per withdrawal screen id.
 */
package app.navigation2

import app.compose.nav.ScreenState
import com.quavenor.R

object Destinations {
    @JvmField
    val historyDestination: ScreenState = ScreenState(R.id.withdrawalHistoryDestination)

    @JvmField
    val detailsDestination: ScreenState = ScreenState(R.id.withdrawalStatusDestination)
}
