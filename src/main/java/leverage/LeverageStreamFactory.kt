package leverage

/** The factory of margin instruments' leverage streams, under the name these callers import. */
typealias LeverageStreamFactory = w6.MarginLeverageStreamFactory
