package app.currency

/** A row of the currency picker, under the name the picker's callbacks import: [U9.CurrencyItem]. */
typealias CurrencyItem = U9.CurrencyItem
