package app.cashbox

/** A row of the currency picker, under the name the cashout streams import: [U9.CurrencyItem]. */
typealias CurrencyItem = U9.CurrencyItem
