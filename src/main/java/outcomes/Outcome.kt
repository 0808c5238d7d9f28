package outcomes

/** The outcome value under this package's name: [result.Outcome]. */
typealias Outcome = result.Outcome
