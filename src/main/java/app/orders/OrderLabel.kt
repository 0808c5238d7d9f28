package app.orders

/** How an order is named on the screens it opens: by its asset's name. */
data class OrderLabel(val assetName: String)
