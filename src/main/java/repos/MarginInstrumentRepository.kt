package repos

/** Instruments of margin trading: the app component's repository, seen by its users as [margin.MarginInstrumentRepository]. */
interface MarginInstrumentRepository : margin.MarginInstrumentRepository
