package currencyobservers

/** Takes the selected currency into the dark perform screen (its amount hint): [app.callbacks8.SelectionOrHintCallback], whose kind 1 does that. */
typealias AvailableCurrenciesObserver = app.callbacks8.SelectionOrHintCallback
