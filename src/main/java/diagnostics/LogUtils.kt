package diagnostics

/** The app's log under this package's name: logging.Logger. */
typealias LogUtils = logging.Logger
