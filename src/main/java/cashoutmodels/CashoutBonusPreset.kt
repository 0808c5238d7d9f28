package cashoutmodels

/** One bonus the user may pick with a cash-out deposit: the shown [suggestions.BonusSuggestion]. */
typealias CashoutBonusPreset = suggestions.BonusSuggestion
