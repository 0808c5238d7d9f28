package com.quavenor.instruments

/**
 * What the forex confirmation lists for its instrument: the [items] it shows, whose count the
 * confirmation's view model posts.
 */
class InstrumentConfig(val items: List<*>)
