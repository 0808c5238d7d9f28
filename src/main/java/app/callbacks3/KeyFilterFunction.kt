/*
 * Uses the key given at construction either to look up a position in a portfolio provider or,
 * otherwise, to match a chart tool item's id.
 */
package app.callbacks3

import com.quavenor.zenmerio.ChartToolItem
import com.quavenor.portfolio.PortfolioProvider

class KeyFilterFunction(@JvmField val key: String, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                v as PortfolioProvider
                v.getPosition(key)
            }
            else -> {
                v as ChartToolItem
                // The default covers every index except 0 and returns an exact string match.
                v.id == key
            }
        }
    }
}
