package app.auth

/** The auth results (authresult package), under the names this package's users give them. */
typealias AuthResult = authresult.AuthResult

typealias AuthSuccess = authresult.AuthSuccess

typealias GenericError = authresult.GenericError

typealias AuthUnknownState = authresult.AuthUnknownState

typealias RequestsLimitError = authresult.RequestsLimitError

typealias InvalidCodeError = authresult.InvalidCodeError

typealias VerifyRequiredResult = authresult.VerifyRequiredResult

typealias FailureResult = authresult.FailureResult

typealias AuthState = authresult.AuthResult
