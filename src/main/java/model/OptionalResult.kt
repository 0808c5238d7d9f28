package model

/** The outcome of a code request or check, under the name the auth API gives it. */
typealias OptionalResult = authresult.VerifyResult
