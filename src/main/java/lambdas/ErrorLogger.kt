package lambdas

/** Writes a stream's error to the app's log: [adapters.ErrorLogger] under this package's name. */
typealias ErrorLogger = adapters.ErrorLogger
