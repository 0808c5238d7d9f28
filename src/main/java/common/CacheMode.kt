package common

/** Where a cached stream is kept ([CacheMode.DEFAULT]: the app's one socket connection), under the name the cache callers import. */
typealias CacheMode = auth.SocketConnectionState
