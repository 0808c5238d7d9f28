package portfolio.support

import positionitems.PositionItem

/**
 * The order of margin position items in the portfolio's list: the newest opened position first.
 * Users read the shared instance as [INSTANCE].
 */
class MarginPositionPredicate : Comparator<PositionItem> {

    override fun compare(a: PositionItem, b: PositionItem): Int =
        b.position.openTime.compareTo(a.position.openTime)

    companion object {
        @JvmField
        val INSTANCE = MarginPositionPredicate()
    }
}
