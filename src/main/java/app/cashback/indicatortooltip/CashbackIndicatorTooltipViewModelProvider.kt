/*
 * Hands out the cashback indicator tooltip's model through InstanceProvider; it keeps no state, so
 * two calls give two separate models.
 */
package app.cashback.indicatortooltip

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.indicator_tooltip.CashbackIndicatorTooltipViewModel

/** Builds a new [CashbackIndicatorTooltipViewModel] on each [get]. */
class CashbackIndicatorTooltipViewModelProvider : InstanceProvider<CashbackIndicatorTooltipViewModel> {
    override fun get(): CashbackIndicatorTooltipViewModel = CashbackIndicatorTooltipViewModel()
}
