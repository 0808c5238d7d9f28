/*
 * Adapts wrapped functions to the RxJava Function and Predicate interfaces and to the portfolio
 * selection matcher. apply and test forward to the target chosen by kind, after casting it to the
 * type that kind expects. isSelected ignores kind and treats target as a portfolio fragment.
 */
package ui.dispatch

import app.callbacks4.CaptureFunction
import com.quavenor.portfolio.component.data.open.OpenItem
import com.quavenor.portfolio.data.PortfolioSelection
import com.quavenor.portfolio.data.position.OpenPositionGroup
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import mapping.MappingFunction
import util.SelectorFunction

class PortfolioFilterCallbacks(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>, PortfolioSelection.Matcher {

    override fun isSelected(uid: String, groupUid: String): Boolean {
        val portfolio = (target as MicroPortfolioFragment).portfolio
        // A missing portfolio or missing open groups both mean no match; otherwise the open state
        // is refreshed before the groups are read.
        val groups: List<OpenPositionGroup> = if (portfolio != null) {
            portfolio.refresh(portfolio.openState)
            portfolio.openGroups ?: emptyList()
        } else {
            emptyList()
        }
        for (group in groups) {
            if (GroupKeys.matches("OpenGroup:" + group.id, groupUid)) {
                // Only the first group with this key is searched
                for (position in group.positions) {
                    // Returns true only when a position's generated uid equals uid inside the
                    // matched group.
                    if (OpenItem.createUid(position) == uid) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    override fun apply(o: Any): Any? {
        // Kinds not listed, such as 4, 7, 10 and any above 14, fall to the else branch and need a
        // plain Function1 target.
        return when (kind) {
            0 -> (target as TextMatchFilterFunction).invoke(o)
            1 -> (target as MappingFunction).invoke(o)
            2 -> (target as MappingFunction).invoke(o)
            3 -> (target as SelectorFunction).invoke(o)
            5 -> (target as SelectorFunction).invoke(o)
            6 -> (target as MappingFunction).invoke(o)
            8 -> (target as MappingFunction).invoke(o)
            9 -> (target as CaptureFunction).invoke(o)
            11 -> (target as MappingFunction).invoke(o)
            12 -> (target as MappingFunction).invoke(o)
            13 -> (target as MappingFunction).invoke(o)
            14 -> (target as SelectorFunction).invoke(o)
            else -> (target as Function1<Any?, Any?>).invoke(o)
        }
    }

    override fun test(o: Any): Boolean {
        return when (kind) {
            // Any kind but 4 needs a TextMatchFilterFunction whose result is a Boolean. Only its
            // non-zero kind gives one, by comparing a typing info's id.
            4 -> (target as SelectorFunction).invoke(o) as Boolean
            else -> (target as TextMatchFilterFunction).invoke(o) as Boolean
        }
    }
}
