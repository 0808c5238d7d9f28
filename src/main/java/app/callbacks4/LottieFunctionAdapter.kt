/*
 * Forwards Lottie composition results and Rx predicate tests to one wrapped function; null
 * compositions are dropped, and a test result must be a Boolean.
 */
package app.callbacks4

import com.airbnb.lottie.LottieComposition

class LottieFunctionAdapter(private val delegate: Function1<Any?, Any?>) : io.reactivex.functions.Predicate<Any>, com.airbnb.lottie.LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition?) {
        if (composition != null) {
            delegate.invoke(composition)
        }
    }

    override fun test(p0: Any): Boolean {
        return delegate.invoke(p0) as Boolean
    }
}
