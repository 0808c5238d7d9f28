package app.callbacks3

import com.quavenor.portfolio.PortfolioManager

/**
 * Maps a PortfolioManager to the stream of the position with [positionId]. [kind] only named the
 * concrete class in the shrunk build; every kind looks the position up.
 */
class PositionLookup(private val positionId: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(manager: Any?): Any? = (manager as PortfolioManager).getPosition(positionId)
}
