/*
 * Exposes a one-argument lambda as a LiveData Observer; onChanged is a direct call of the lambda
 * with the new value.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentFunction1ObserverX2(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Taken from the wrapped lambda so hashCode stays consistent with the delegate-based equals
     * above.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
