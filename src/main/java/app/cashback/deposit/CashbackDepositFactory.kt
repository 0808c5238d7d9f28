package app.cashback.deposit

/** Builds the models of the cashback deposit flow's zero-balance page. */
interface CashbackDepositFactory
