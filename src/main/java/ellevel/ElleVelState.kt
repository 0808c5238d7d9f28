/*
 * Read-only contract a composable queries for price, loading, trade and action callbacks.
 */
package ellevel

import androidx.compose.runtime.Stable

@Stable
interface ElleVelState {
    fun closeAction(): () -> Unit
    fun confirmAction(): () -> Unit
    fun isLoading(): Boolean
    fun canTrade(): Boolean
    fun priceText(): String

}
