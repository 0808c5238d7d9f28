package com.quavenor.tpsl

import com.quavenor.TooltipHelper

/**
 * How the take profit and stop loss inputs show their hints: at [position] by the input, over the
 * view [container] gives (the window's decor view), one at a time through [tooltips], whose
 * anchor mode is [anchorMode].
 */
class TpslTooltipConfig(
    val position: TooltipHelper.Position,
    val container: () -> Any?,
    val anchorMode: Int,
) {
    val tooltips = TooltipHelper(anchorMode)

    /** Hides the hint that is showing, if any. */
    fun hideTooltips() = tooltips.hide()
}
