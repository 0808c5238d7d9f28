package com.quavenor.core.ui.compose.collapsing_toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of a toolbar that collapses as its content scrolls up: its height runs from
 * [maxHeight] (expanded) down to [minHeight] (collapsed), and [scrollOffset] is how far it has
 * collapsed, in pixels. Saved and restored as the three values MinHeight, MaxHeight and
 * ScrollOffset.
 */
class ExitUntilCollapsedState(heightRange: IntRange, scrollOffset: Float = 0f) {

    val minHeight: Int = heightRange.first

    val maxHeight: Int = heightRange.last

    private var offset by mutableStateOf(scrollOffset.coerceIn(0f, (maxHeight - minHeight).coerceAtLeast(0).toFloat()))

    /** How far the toolbar has collapsed, from 0 (expanded) to maxHeight - minHeight. */
    fun scrollOffset(): Float = offset
}
