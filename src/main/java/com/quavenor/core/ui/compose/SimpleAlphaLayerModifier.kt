package com.quavenor.core.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

/**
 * Fades and scales a composable's layer: the layer takes [alpha] when [alphaSpec] is set and
 * [scale] (on both axes) when [scaleSpec] is set; the specs say how the values are animated.
 */
class SimpleAlphaLayerModifier(
    val alphaSpec: AnimationSpec<Float>?,
    val scaleSpec: AnimationSpec<Float>?,
    initialAlpha: Float = 1f,
    initialScale: Float = 1f,
) {
    /** The layer's alpha now. */
    val alpha = Animatable(initialAlpha)

    /** The layer's scale now. */
    val scale = Animatable(initialScale)
}
