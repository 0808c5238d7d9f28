/*
 * Declares the place-order actions: submitting a pending order and handling the order button.
 */
package placeorder

interface PlaceOrderActions {
    fun placePendingOrder(pending: Boolean)
    fun onPlaceOrderClick(afterPendingOrder: Boolean)
}
