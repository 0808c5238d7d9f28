package com.quavenor.new_year_theme.snowfall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Paint

/**
 * One falling snowflake of the winter theme. Its position and alpha are Compose state, so a
 * redraw picks up their latest values; [size] scales every stroke the flake is drawn with.
 */
class SnowflakeModel(val size: Float, x: Float, y: Float, alpha: Float = 1f) {
    private val xState: MutableState<Float> = mutableStateOf(x)
    private val yState: MutableState<Float> = mutableStateOf(y)

    /** The flake's alpha, read at each draw. */
    val alphaState: MutableState<Float> = mutableStateOf(alpha)

    /** The paint the flake is drawn with; its alpha is set from [alphaState] before each draw. */
    val paint: Paint = Paint()

    fun x(): Float = xState.value

    fun y(): Float = yState.value
}
