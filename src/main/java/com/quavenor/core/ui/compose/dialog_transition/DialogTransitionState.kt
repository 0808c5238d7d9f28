package com.quavenor.core.ui.compose.dialog_transition

/**
 * The enter and exit animation of a dialog drawn in Compose: how long it runs, in ms
 * ([getAnimationDuration]), which the dialog's keyframes follow.
 */
class DialogTransitionState(private val animationDurationMillis: Int = DEFAULT_DURATION_MILLIS) {

    fun getAnimationDuration(): Int = animationDurationMillis

    companion object {
        /** The length of a dialog's animation unless another is given. */
        const val DEFAULT_DURATION_MILLIS = 300
    }
}
