/*
 * Lets a plain (Any?) -> Unit lambda be registered as a LiveData Observer; onChanged calls the
 * lambda with the value as received.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentFunction1ObserverA2(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(timerviewState: Any?) {
        function.invoke(timerviewState)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash is the lambda's, matching equals, so equal adapters hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
