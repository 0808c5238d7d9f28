/*
 * Keeps the positions that have a tab with the same asset id and instrument type, in input order,
 * and returns them in a new list. Duplicates stay, and an empty tab list gives an empty result.
 */
package app.router

import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.portfolio.position.Position

class PositionTabFilter(private val tabs: ArrayList<TabHelper.Tab>) :
    Function1<List<Position>, java.util.ArrayList<Position>> {
    override fun invoke(positions: List<Position>): java.util.ArrayList<Position> {
        val filtered = ArrayList<Position>()
        for (position in positions) {
            val tab = tabs.find { it.assetId == position.assetId && it.instrumentType == position.instrumentType }
            if (tab != null) {
                filtered.add(position)
            }
        }
        return filtered
    }
}
