package selectionobservers

/** Applies an amount limit state to the dark perform screen's converted field: [app.callbacks8.CallbackDispatcher], whose last case takes a LimitState2. */
typealias AmountLimitObserver = app.callbacks8.CallbackDispatcher
