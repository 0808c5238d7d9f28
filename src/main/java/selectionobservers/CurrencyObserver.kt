package selectionobservers

/** Applies a new currency format to the dark perform screen's amount field: [app.suggestions.UpdateActionFunction], whose kinds from 2 take a CurrencyFormat. */
typealias CurrencyObserver = app.suggestions.UpdateActionFunction
