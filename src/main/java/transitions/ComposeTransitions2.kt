package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** How a composable appears and leaves. */
class ComposeTransition(val enterTransition: EnterTransition, val exitTransition: ExitTransition)

/** Transitions of labels that come in from, and go out to, one side of their row. */
object ComposeTransitions2 {
    /** From and to the start side. */
    val start = ComposeTransition(
        fadeIn() + slideInHorizontally { -it / 2 },
        fadeOut() + slideOutHorizontally { -it / 2 },
    )

    /** From and to the end side. */
    val end = ComposeTransition(
        fadeIn() + slideInHorizontally { it / 2 },
        fadeOut() + slideOutHorizontally { it / 2 },
    )
}
