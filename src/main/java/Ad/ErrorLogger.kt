package Ad

/** The stream error log ([adapters.ErrorLogger], one kind per stream) under the name these callers import. */
typealias ErrorLogger = adapters.ErrorLogger
