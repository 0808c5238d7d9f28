package app.expiration

/** The expiration mapper under this package's name: expiration.ExpirationMapper. */
typealias ExpirationMapper = expiration.ExpirationMapper
