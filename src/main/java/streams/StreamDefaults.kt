package streams

/** Where shared streams are made and delivered by default: [StreamConfig], under the name these callers import. */
typealias StreamDefaults = StreamConfig
