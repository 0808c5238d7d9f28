package app.instruments.lookup

/**
 * Finds the instruments that the open tabs trade, as the instrument component hands it out with
 * its other services ([app.callbacks4.InstrumentDependencies]).
 */
interface InstrumentLookup
