package app.sorting

import app.portfolio.items.Item

/** Orders the groups of a portfolio list by their asset's name; other rows rank equal. */
class PortfolioItemComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        if (o1 !is Item || o2 !is Item) return 0
        return o1.asset.name.compareTo(o2.asset.name)
    }

    companion object {
        @JvmField
        val instance = PortfolioItemComparator()
    }
}
