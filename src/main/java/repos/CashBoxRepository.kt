package repos

/** The cash box (payment methods); one per app component. */
class CashBoxRepository
