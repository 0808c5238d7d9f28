package repos

/** Deposits; one per app component. */
class DepositRepository
