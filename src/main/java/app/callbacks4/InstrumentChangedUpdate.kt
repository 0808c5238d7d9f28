package app.callbacks4

/** The event of a strike instrument replaced in the cache by its new state: the same event as [InstrumentUpdate]. */
typealias InstrumentChangedUpdate = InstrumentUpdate
