/*
 * Wraps a callback as a LiveData Observer whose onChanged hands each emitted value, null included,
 * straight to the callback without a cast.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import com.quavenor.security.activesessions.ActiveSessionsFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentActiveSessionsObserver(val function: ActiveSessionsFragment.SessionsCallback) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever
        // its class, so two wrappers of one callback match.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
