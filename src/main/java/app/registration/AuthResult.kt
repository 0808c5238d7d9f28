package app.registration

/** The outcome of an auth request, under the name this package's users give it. */
typealias AuthResult = authresult.AuthResult
