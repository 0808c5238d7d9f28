package app.details

/**
 * What a pending order's details show of its level: [priceText] is the order's price and
 * [distanceText] how far it stands from the current price ("" when it is exactly there).
 * Callers build it in the compiled form, with a default mask as the last argument; both texts
 * are always given there, so the mask leaves nothing to default.
 */
data class PendingDetailsState(val priceText: String, val distanceText: String) {
    constructor(priceText: String, distanceText: String, mask: Int) : this(priceText, distanceText)
}
