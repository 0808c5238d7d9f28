package app.callbacks4

import com.airbnb.lottie.h

class LottieFunctionAdapter(private val delegate: Function1<Any?, Any?>) : Ao.n_2<Any>, com.airbnb.lottie.P_2<h> {
    /**
     * A null composition is dropped, so the delegate only ever sees non-null values.
     */
    override fun a(composition: h?) {
        if (composition != null) {
            delegate.invoke(composition)
        }
    }

    override fun test(p0: Any): Boolean {
        return delegate.invoke(p0) as Boolean
    }
}
