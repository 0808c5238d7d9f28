/*
 * Wraps a DiObserverFunction as a LiveData Observer, so each value LiveData emits is passed,
 * uncast and possibly null, to its invoke.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import phoneconfirmation.DiObserverFunction
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentFunctionObserverBridge(val function: DiObserverFunction) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(tooltipRequestDataModel: Any?) {
        function.invoke(tooltipRequestDataModel)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Any Observer that is a FunctionAdapter with an equal delegate matches, even if its class
        // differs.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
