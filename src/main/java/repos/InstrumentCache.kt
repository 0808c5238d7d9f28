package repos

/** Cache of the instruments; one per app component. */
class InstrumentCache
