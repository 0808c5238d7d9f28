/*
 * Holds a navigator entry with a replace flag, compared by value as a data class.
 */
package app.ui.callbacks2

import com.quavenor.core.ui.navigation.NavigatorEntry

data class DepositPayResultScreen(
    val entry: NavigatorEntry,
    val replace: Boolean
)
