package ui

import com.quavenor.TooltipHelper

/** A screen that shows tooltips for the views inside it through its own [TooltipHelper]. */
interface TooltipHelperProvider {
    fun getTooltipHelper(): TooltipHelper
}
