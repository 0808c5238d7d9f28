package expiration

/** A row of an expirations list under this package's name: app.expirations.ExpirationItem. */
typealias ExpirationItem = app.expirations.ExpirationItem
