package app.callbacks4

/** The event of a strike instrument added to the cache: the same event as [InstrumentCreated]. */
typealias InstrumentAddedUpdate = InstrumentCreated
