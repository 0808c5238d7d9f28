package limit

/** The fraction-digit state of the deposit amount ([limits.LimitState]). */
typealias LimitState2 = limits.LimitState
