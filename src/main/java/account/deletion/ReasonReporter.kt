package account.deletion

/** Reports the reason the user gives for deleting the account. */
interface ReasonReporter
