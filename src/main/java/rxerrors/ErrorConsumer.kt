package rxerrors

/** The stream error log ([errors.ErrorHandler], one kind per stream) under the name these callers import. */
typealias ErrorConsumer = errors.ErrorHandler
