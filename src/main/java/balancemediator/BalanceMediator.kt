package balancemediator

/** Keeps the user's balances in step; the one mediator behind each name the app's files use for it. */
interface BalanceMediator : balance.BalanceMediator, app.balance.BalanceMediator, balances.BalanceMediator,
    mediators.BalanceMediator
