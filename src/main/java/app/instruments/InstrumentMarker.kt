package app.instruments

/** Marks the instruments that the instrument filters pick out. */
interface InstrumentMarker
