package Hc

/**
 * The shrunk name that the trade room's deep-link handler uses for [app.callbacks8.InstrumentTypeUpdater]
 * (called there in its form: the trade fragment, the asset id and the instrument type).
 */
typealias InstrumentTypeUpdater = app.callbacks8.InstrumentTypeUpdater
