package app.common

/** The map adapter of a function ([rxadapters.MappingFunction]), under the name these callers import. */
typealias FunctionWrapper = rxadapters.MappingFunction
