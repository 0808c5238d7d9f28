/*
 * For case 0, maps position details from the target view model into an edit action; any other case
 * passes target to the argument's d and returns null.
 */
package app.callbacks5

import app.positions.PositionDetailsData
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction

class PortfolioDataMapper(val target: Any, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                ScreenAction.EditPositionAction(
                    PortfolioDetailsViewModel.extractPosition(target as PortfolioDetailsViewModel, p1 as PositionDetailsData)
                )
            }
            else -> {
                (p1 as kotlin.reflect.jvm.internal.impl.types.checker.d).d(target as Wp.y_2)
                null
            }
        }
    }
}
