package repositories

/** The user's orders. */
interface OrdersRepository
