package app.callbacks4

/** The event that an instrument has been updated, under the name the instrument filters use. */
typealias InstrumentUpdateEvent = InstrumentUpdate
