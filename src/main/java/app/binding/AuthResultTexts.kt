package app.binding

import authresult.AuthMessageState
import authresult.AuthResult
import authresult.AuthUnknownState
import authresult.GenericError
import authresult.InvalidCodeError
import authresult.NotRegistered
import authresult.RequestsLimitError
import authresult.RequestsLimitExceeded
import com.quavenor.core.LazyString

/** The text that tells the user why the request failed ([AuthResult.errorText]); null when it did not fail or gave none. */
val AuthResult.message: LazyString?
    get() = errorText ?: (this as? AuthMessageState)?.let { LazyString.orNull(it.message) }

/** The error code the server gave with a failure, as text; null when it gave none. */
val AuthResult.code: LazyString?
    get() = when (this) {
        is GenericError -> code
        is RequestsLimitExceeded -> code
        is NotRegistered -> code
        is InvalidCodeError -> errorCode
        is RequestsLimitError -> LazyString.orNull(code)
        is AuthUnknownState -> LazyString.orNull(code)
        else -> null
    }
