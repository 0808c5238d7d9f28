package repos

/** Instruments of margin trading. */
interface MarginInstrumentRepository
