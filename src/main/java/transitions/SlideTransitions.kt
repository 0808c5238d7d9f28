package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * How pages slide when one replaces another: going to a secondary page, it comes in from the end
 * and the old page leaves to the start; going back to the primary page, the other way round.
 */
object SlideTransitions {
    val primaryEnter: EnterTransition = slideInHorizontally { -it }

    val primaryExit: ExitTransition = slideOutHorizontally { it }

    val secondaryEnter: EnterTransition = slideInHorizontally { it }

    val secondaryExit: ExitTransition = slideOutHorizontally { -it }
}
