package model

/** The outcome of an auth request, under the name the auth API gives it. */
typealias AuthResult = authresult.AuthResult
