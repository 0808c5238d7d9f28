package amountobservers

/** Writes a converted amount into the dark perform screen's converted field: [app.suggestions.ResultActionFunction], whose last case takes a ConvertedAmount. */
typealias ConvertedAmountObserver = app.suggestions.ResultActionFunction
