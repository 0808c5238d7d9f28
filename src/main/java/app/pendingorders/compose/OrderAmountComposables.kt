/*
 * Defines fixed EllaTorOrderSettingsInputAmountLayout setups with set text. There are filled and
 * empty versions for an amount with a minimum and for a percent with a maximum. Each one passes a
 * fixed-size, rounded-corner modifier, the current value, a limit label and a callback that does
 * nothing. Only the hint version passes a fifth argument, a caption that runs in a ColumnScope.
 */
package app.pendingorders.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quavenor.core.LazyString
import com.quavenor.core.ui.compose.theme.IqTheme

/**
 * In Kotlin a $ followed by a digit does not start a string template, so "$100" and "Min $10" stay
 * literal text.
 */
val minAmountLayout: (@Composable () -> Unit) = {
    EllaTorOrderSettingsInputAmountLayout(
        Modifier
            .width(200.dp)
            .height(211.dp)
            .clip(RoundedCornerShape(8.dp)),
        "$100",
        LazyString.from("Min $10"),
        {}
    )
}

/**
 * Same size and label as the amount layout, with an empty value for the blank-input state.
 */
val emptyAmountLayout: (@Composable () -> Unit) = {
    EllaTorOrderSettingsInputAmountLayout(
        Modifier
            .width(200.dp)
            .height(211.dp)
            .clip(RoundedCornerShape(8.dp)),
        "",
        LazyString.from("Min $10"),
        {}
    )
}

/**
 * Percent version: "75%" stays under the "Max 100%" limit.
 */
val maxPercentLayout: (@Composable () -> Unit) = {
    EllaTorOrderSettingsInputAmountLayout(
        Modifier
            .width(200.dp)
            .height(211.dp)
            .clip(RoundedCornerShape(8.dp)),
        "75%",
        LazyString.from("Max 100%"),
        {}
    )
}

val maxPercentEmptyLayout: (@Composable () -> Unit) = {
    EllaTorOrderSettingsInputAmountLayout(
        Modifier
            .width(200.dp)
            .height(211.dp)
            .clip(RoundedCornerShape(8.dp)),
        "",
        LazyString.from("Max 100%"),
        {}
    )
}

/**
 * Narrower and taller (158 by 240 dp) than the others to make room for the hint caption passed
 * last.
 */
val maxPercentHintLayout: (@Composable () -> Unit) = {
    EllaTorOrderSettingsInputAmountLayout(
        Modifier
            .width(158.dp)
            .height(240.dp)
            .clip(RoundedCornerShape(8.dp)),
        "",
        LazyString.from("Max 100%"),
        {},
        amountHintLayout
    )
}

/**
 * This property is declared after its use, but the lambda above reads it only when invoked, and by
 * then it is set.
 */
private val amountHintLayout: (@Composable ColumnScope.() -> Unit) = {
    Text(
        text = "Minimum profit value at which the order will be executed",
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp),
        style = IqTheme.typography.caption,
        color = IqTheme.colors.text.secondary,
    )
}
