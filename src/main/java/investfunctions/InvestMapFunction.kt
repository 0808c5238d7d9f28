package investfunctions

/** The map adapter of a function ([rxadapters.MappingFunction]), under the name these callers import. */
typealias InvestMapFunction = rxadapters.MappingFunction
