package repos

/** Instruments of investing. */
interface InvestInstrumentRepository
