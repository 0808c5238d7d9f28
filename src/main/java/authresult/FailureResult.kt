package authresult

import com.quavenor.core.LazyString

/** The request failed: the [message] for the user (null: none given) and [details] for the log only. */
class FailureResult(val message: LazyString?, val details: String? = null) : AuthResult
