package app.handlers

/** The logger of a stream's errors under the name these callers import: [adapters.ErrorLogger]. */
typealias ErrorLogger = adapters.ErrorLogger
