package analytics.tooltip

/**
 * Represents listener for click on a tooltip.
 */
interface TooltipClickListener {
    /**
     * Performs analytics about click by tooltip.
     *
     * @param hint which is sent as the block name analytics parameter.
     */
    fun trackClick(hint: String)
}
