package amount

/** The subscriptions of the place-order amount input, ended together when the input goes. */
interface AmountDisposable
