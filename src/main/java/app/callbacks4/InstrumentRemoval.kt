package app.callbacks4

/** Removing a trailing instrument from the manager's state, under the name the dispatchers use. */
typealias InstrumentRemoval = TrailingOptionRemoval
