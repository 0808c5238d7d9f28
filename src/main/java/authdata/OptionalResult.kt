package authdata

/** The outcome of a code request or check, under the name the auth repository gives it. */
typealias OptionalResult = authresult.VerifyResult
