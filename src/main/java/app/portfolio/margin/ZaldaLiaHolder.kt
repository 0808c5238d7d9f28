package app.portfolio.margin

import databinding.MarginTpslFactory
import portfolio.details.ui.PortfolioDetailsTotalsHolder
import portfoliostate.TextStateUpdate

/**
 * Binds the details row of the portfolio details totals ([holder]) into [target]: the update's
 * name as the title and its description as the value, coloured by its sign. A null update leaves
 * the views as they are. [kind] only named the caller's case.
 */
class ZaldaLiaHolder(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (p1 != null) {
            p1 as TextStateUpdate
            val totals = holder as PortfolioDetailsTotalsHolder
            val bindings = target as MarginTpslFactory
            bindings.title.text = p1.name
            bindings.value.text = p1.description
            bindings.value.setTextColor(totals.uiConfig.getColor(p1.sign))
        }
        return Unit
    }
}
