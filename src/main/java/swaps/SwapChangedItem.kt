package swaps

/** A row of the changed swaps dialog: the asset's [name] and its short and long swap rates, as shown. */
data class SwapChangedItem(val name: String, val shortRate: String, val longRate: String)
