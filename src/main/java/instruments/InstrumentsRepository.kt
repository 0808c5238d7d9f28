package instruments

/** The instruments the cashback asset selector looks at: those of the app's [repository]. */
class InstrumentsRepository(val repository: repos.InstrumentRepository)
