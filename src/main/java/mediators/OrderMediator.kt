package mediators

/** Keeps the user's orders in step. */
interface OrderMediator
