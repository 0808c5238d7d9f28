package auth

/** The auth results (authresult package), under the names this package's users give them. */
typealias AuthResult = authresult.AuthResult

typealias AuthSuccess = authresult.AuthSuccess

typealias GenericError = authresult.GenericError

typealias AuthUnknownState = authresult.AuthUnknownState

typealias VerifyRequiredResult = authresult.VerifyRequiredResult

typealias AuthMessageState = authresult.AuthMessageState
