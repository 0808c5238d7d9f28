package selectionobservers

/** Hands a list of presets to the dark perform screen's presets adapter: [app.callbacks8.BalanceUpdateCallback], whose kind 2 does that. */
typealias PresetsObserver = app.callbacks8.BalanceUpdateCallback
