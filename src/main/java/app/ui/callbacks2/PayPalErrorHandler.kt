/*
 * Reports an exception by wrapping it in a PayPalResult and passing it to the state's callback.
 * The callback is read at call time, so replacing it redirects later errors.
 */
package app.ui.callbacks2

import com.quavenor.deposit.activityresult.PayPalResult

class PayPalErrorHandler(val ppState: PayPalState) {
    fun reportError(error: Exception) {
        ppState.resultCallback.invoke(PayPalResult(error = error))
    }
}
