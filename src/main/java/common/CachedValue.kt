package common

/** The named live streams made by a factory and kept for their subscribers, under the name the cache callers import. */
typealias CachedValue = auth.SocketConnectionState
