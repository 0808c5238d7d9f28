package payment

/** Where a deposit screen gets the amount limits of its payment methods from. */
interface LimitsSource
