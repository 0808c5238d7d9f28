package Ad

/** The app's error log under the name these callers import. */
typealias ErrorLogger = com.quavenor.core.util.ErrorLogger
