/*
 * Holds button text, an optional status color and a click action, and resolves them into a
 * ButtonInfo during composition.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavenor.core.LazyString
import com.quavenor.core.lazyStringValue
import com.quavenor.withdrawal.statuses.WithdrawalStatusButtonColor

data class LazyButtonInfo<C>(
    val text: LazyString,
    val color: WithdrawalStatusButtonColor?,
    val onClick: () -> Unit
) {
    /**
     * The text is read through lazyStringValue, and colorResolver runs only for a non-null color;
     * otherwise the color stays null.
     */
    @Composable
    fun toButtonInfo(colorResolver: @Composable (WithdrawalStatusButtonColor) -> Color): ButtonInfo =
        ButtonInfo(
            text = lazyStringValue(text),
            color = color?.let { colorResolver(it) },
            onClick = onClick
        )
}
