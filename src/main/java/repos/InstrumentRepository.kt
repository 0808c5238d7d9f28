package repos

/** Instruments of trading. */
interface InstrumentRepository
