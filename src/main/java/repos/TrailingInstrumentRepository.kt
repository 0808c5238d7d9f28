package repos

/** Instruments of trailing trading. */
interface TrailingInstrumentRepository
