package results

import result.OptionalResult

/** A phone update that failed, with the error's [message] (null when it had none). */
class ErrorState(val message: String?) : OptionalResult
