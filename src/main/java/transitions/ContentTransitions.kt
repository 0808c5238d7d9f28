package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** The cross-fade of content that is replaced in place: the new content fades in as the old fades out. */
object ContentTransitions {
    val enter: EnterTransition = fadeIn()

    val exit: ExitTransition = fadeOut()
}
