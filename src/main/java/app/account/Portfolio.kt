package app.account

/** The portfolio of one of the user's balances, as the portfolio streams emit it. */
interface Portfolio
