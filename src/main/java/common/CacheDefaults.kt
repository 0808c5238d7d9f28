package common

/** The schedulers a cached stream is made and delivered on by default, under the name the cache callers import. */
typealias CacheDefaults = streams.StreamConfig
