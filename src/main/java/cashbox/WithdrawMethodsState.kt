package cashbox

/** The withdrawal methods with their commissions, under the name the commission loading builds them. */
typealias WithdrawMethodsState = withdraw.WithdrawMethodsData
