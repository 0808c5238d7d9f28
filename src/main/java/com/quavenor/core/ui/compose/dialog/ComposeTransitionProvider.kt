package com.quavenor.core.ui.compose.dialog

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The transitions that a composed screen or dialog comes in ([enter]) and goes out ([exit]) with;
 * a fade unless others are given.
 */
open class ComposeTransitionProvider(
    val enter: EnterTransition = fadeIn(),
    val exit: ExitTransition = fadeOut(),
) {
    /** The same as [enter]. */
    fun enterTransition(): EnterTransition = enter

    /** The same as [exit]. */
    fun exitTransition(): ExitTransition = exit

    /** The coming in ([enter]) and the going out ([exit]) as one change of content. */
    fun transition(): ContentTransform = enter togetherWith exit
}
