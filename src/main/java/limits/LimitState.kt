package limits

/** The number of fraction digits an amount may have for the selected method and currency. */
data class LimitState(val precision: Int)

/** The same state under the name the deposit screen's view model uses. */
typealias LimitState2 = LimitState
