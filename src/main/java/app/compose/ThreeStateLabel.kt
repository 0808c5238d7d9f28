/*
 * Draws a fixed-height, full-width row where the first label can appear at the start edge and the
 * third at the end edge. The second label stays composed and is moved by state. The first and
 * third labels enter and leave through AnimatedVisibility with start-side and end-side
 * transitions. The second receives a Modifier carrying its alignment instead of being wrapped.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenor.core.ui.compose.utils.applyDefaults
import transitions.ComposeTransitions2

// State 0 shows the first label, 2 shows the third; the second label moves between the sides.
@Composable
fun ThreeStateLabel(
    first: @Composable () -> Unit,
    second: @Composable (Modifier) -> Unit,
    third: @Composable () -> Unit,
    state: Int,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .height(28.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        val transition = ComposeTransitions2.start
        // The first label is visible only for state 0, so it animates out on any change away from
        // 0.
        androidx.compose.animation.AnimatedVisibility(
            visible = state == 0,
            modifier = Modifier.align(Alignment.CenterStart),
            enter = transition.enterTransition,
            exit = transition.exitTransition,
            content = { first() }
        )
        // second must apply the Modifier it receives, or the alignment has no effect. A state
        // outside 0 to 2, such as 3, places it at CenterEnd like state 0, with both other labels
        // hidden.
        second(
            Modifier.applyDefaults().align(
                if (state == 0) Alignment.CenterEnd
                else if (state == 1) Alignment.Center
                else if (state == 2) Alignment.CenterStart
                else Alignment.CenterEnd
            )
        )
        val transition2 = ComposeTransitions2.end
        androidx.compose.animation.AnimatedVisibility(
            visible = state == 2,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = transition2.enterTransition,
            exit = transition2.exitTransition,
            content = { third() }
        )
    }
}
