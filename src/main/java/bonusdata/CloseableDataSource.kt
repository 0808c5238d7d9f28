package bonusdata

/** The deposit bonus's navigation source under the name these callers import. */
typealias CloseableDataSource = bonusnavigation.CloseableDataSource
