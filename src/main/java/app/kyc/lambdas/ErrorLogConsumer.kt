/*
 * Sends each non-null argument, cast to String, to the core log and returns Unit.
 */
package app.kyc.lambdas

import com.quavenor.core.CoreServices

class ErrorLogConsumer():(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        p1?.let{CoreServices.log(1, it as String)}
        return Unit
    }
}
