package authdata

/** The outcome of an auth request, under the name the auth repository gives it. */
typealias AuthResult = authresult.AuthResult
