package quantity

/** The keeper of margin quantities, under the name these callers import. */
typealias QuantityManager = ye.QuantityManager
