/*
 * Draws a main icon with a smaller auxiliary icon overlaid in a 27 dp box, and cross-fades the two
 * by the dimmed flag. Dimming drops the main icon to half opacity while fading the auxiliary icon
 * in.
 */
package app.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun ComboIcon(
    mainIcon: Painter,
    auxiliaryIcon: Painter,
    dimmed: Boolean,
    modifier: Modifier = Modifier,
    auxiliaryAlignment: Alignment = Alignment.BottomStart
) {
    // Both alphas animate over 200 ms with the same easing, so toggling dimmed moves them
    // together: for example, main goes from 1 to 0.5 while auxiliary goes from 0 to 1.
    val mainIconAlpha by animateFloatAsState(
        targetValue = if (dimmed) 0.5f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing
        ),
        label = "main-alpha",
    )

    val auxiliaryIconAlpha by animateFloatAsState(
        targetValue = if (dimmed) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing
        ),
        label = "aux-alpha",
    )

    Box(
        modifier = modifier.size(27.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            painter = mainIcon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // Reading the animated value inside the graphicsLayer block keeps the updates
                    // during the fade to the layer's draw, without recomposing the icon.
                    alpha = mainIconAlpha
                }
                .testTag("comboIcon1"),
        )

        // Placed within the box by auxiliaryAlignment, which is BottomStart unless the caller
        // overrides it.
        Icon(
            painter = auxiliaryIcon,
            contentDescription = null,
            modifier = Modifier
                .align(auxiliaryAlignment)
                .graphicsLayer {
                    alpha = auxiliaryIconAlpha
                }
                .testTag("comboIcon2"),
        )
    }
}
