package auth.result

/** The outcome of an auth request, under the name this package's users give it. */
typealias AuthResult = authresult.AuthResult

typealias AuthSuccess = authresult.AuthSuccess
