/*
 * Keeps the stored selection while its group still has content. Otherwise it falls back to invest,
 * then margin or orders, then options, and to NONE when all are empty. For example, MARGIN with
 * only options gives OPTIONS.
 */
package portfolio.support

import com.quavenor.portfolio.hor.Selection

class SelectionResolver : Function2<Selection, PortfolioStatData, Selection> {
    override fun invoke(
        selection: Selection,
        stat: PortfolioStatData
    ): Selection = when {
        selection == Selection.INVEST && stat.hasInvestPositions -> Selection.INVEST
        selection == Selection.MARGIN && stat.hasMarginOrOrders() -> Selection.MARGIN
        selection == Selection.OPTIONS && stat.hasOptions -> Selection.OPTIONS
        stat.hasInvestPositions -> Selection.INVEST
        stat.hasMarginOrOrders() -> Selection.MARGIN
        stat.hasOptions -> Selection.OPTIONS
        else -> Selection.NONE
    }
}
