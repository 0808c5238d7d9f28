package portfolioitems

/** The cost of one order as the portfolio list shows it: the [currentCost] and its change since opening ([deltaCost]). */
data class CostItem(val currentCost: String, val deltaCost: String)
