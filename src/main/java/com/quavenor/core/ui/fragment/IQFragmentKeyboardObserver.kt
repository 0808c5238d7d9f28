/*
 * Registers a QuantityKeyboardFragment.KeyboardCallback as a LiveData Observer by forwarding each
 * delivered value to the callback's invoke, with no cast or null check.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentKeyboardObserver(val function: QuantityKeyboardFragment.KeyboardCallback) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(toolTipViewState: Any?) {
        function.invoke(toolTipViewState)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equality depends only on the wrapped callback, so wrappers of one callback compare
        // equal.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
