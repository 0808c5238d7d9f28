package placeorder

/** Formats the expiry times of the place-order screen. */
interface ExpiryFormatter
