/*
 * Returns a new list of positions whose instrument type is not INVEST_INSTRUMENT, in input order.
 * Any element that is not a Position fails the cast.
 */
package app.functions12

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.position.Position

object NonInvestPositionsFilter : Function1<List<*>, List<Position>> {
    override fun invoke(list: List<*>): List<Position> {
        val result = ArrayList<Position>()
        for (item in list) {
            val position = item as Position
            if (position.instrumentType != InstrumentType.INVEST_INSTRUMENT) {
                result.add(position)
            }
        }
        return result
    }
}
