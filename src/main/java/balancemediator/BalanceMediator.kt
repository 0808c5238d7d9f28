package balancemediator

/** Keeps the user's balances in step. */
interface BalanceMediator : balance.BalanceMediator
