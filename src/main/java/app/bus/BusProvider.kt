package app.bus

/** [bus.BusProvider] under the name these callers import: the app's request maker. */
typealias BusProvider = bus.BusProvider
