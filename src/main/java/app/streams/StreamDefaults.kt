package app.streams

/** Where shared streams are made and delivered by default: [streams.StreamConfig], under the name these callers import. */
typealias StreamDefaults = streams.StreamConfig
