package app.login

/** Outcome of a login attempt: the app's auth results, under the names this package's users give them. */
typealias AuthResult = authresult.AuthResult

/** The login succeeded. */
typealias AuthSuccess = authresult.AuthSuccess
