package app.registration

/** The passed auth request, under the name this package's users give it. */
typealias AuthSuccess = authresult.AuthSuccess
