package signup

/** A passed auth request, under the name this package's users give it. */
typealias AuthSuccess = authresult.AuthSuccess
