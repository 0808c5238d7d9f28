package app.amount

/** The amount limit state of the deposit screen, as [limits.LimitState] (the fraction digits allowed). */
typealias LimitState2 = limits.LimitState
