package signals

/** The trading signals. */
interface SignalsRepository
