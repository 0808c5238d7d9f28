/*
 * One-method contract that InstrumentAmountViewModel calls on click to open the limits screen.
 */
package trading.amount

internal interface OpenLimitsNavigation {
    fun openLimits()
}
