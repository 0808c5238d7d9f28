package verification

/**
 * The answer to a phone verification request, under the name the phone verifiers give it: the
 * auth API's [authresult.VerifyResult] (a success, or the [authresult.ErrorState] the server gave).
 */
typealias OptionalResult = authresult.VerifyResult
