package mediators

/** Keeps the instruments in step. */
interface InstrumentMediator
