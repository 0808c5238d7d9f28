package navigation

import androidx.navigation.NavHostController

/** The navigator of the cashback screens: makes the commands their NavHostController runs. */
interface CashbackNavigator {
    /** Closes the screen shown: goes back. */
    fun close(): (NavHostController) -> Unit = { controller -> controller.popBackStack() }
}
