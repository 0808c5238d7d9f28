package app.line.api

/** The app's log under this package's name: logging.Logger2. */
typealias Logger2 = logging.Logger2
