package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

/**
 * The transition of an AnimatedContent between two states; [kind] picks the screen. Kind 10 (the
 * isolated margin panel's content and form): the cross-fade of [ContentTransitions].
 */
class ContentTransitionFactory<S>(@JvmField val kind: Int) : (AnimatedContentTransitionScope<S>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<S>): ContentTransform = when (kind) {
        else -> ContentTransitions.enter togetherWith ContentTransitions.exit
    }
}
