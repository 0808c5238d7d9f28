package repos

/** Withdrawals; one per app component. */
class WithdrawRepository
