package logging

/** The stream error logger ([errors.ErrorHandler]) under the name these callers import. */
typealias ErrorHandler = errors.ErrorHandler
