package auth

/** The access token of the last passed verification, under the name these callers import: [app.auth.AccessTokenStore]. */
typealias AccessTokenHolder = app.auth.AccessTokenStore
