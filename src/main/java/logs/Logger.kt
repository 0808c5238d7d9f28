package logs

/** The app's log under this package's name: logging.Logger. */
typealias Logger = logging.Logger
