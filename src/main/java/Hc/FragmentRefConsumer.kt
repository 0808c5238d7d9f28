package Hc

/**
 * The shrunk name that the trade room's deep-link handler uses for [app.callbacks8.FragmentRefConsumer]
 * (called there in its form: the trade fragment and the two-factor opener).
 */
typealias FragmentRefConsumer = app.callbacks8.FragmentRefConsumer
