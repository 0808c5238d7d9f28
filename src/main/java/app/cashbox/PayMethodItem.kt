package app.cashbox

/** A row of the cashbox list, under the name the cashout streams import: [cashbox.PayMethodItem]. */
typealias PayMethodItem = cashbox.PayMethodItem
