/*
 * Turns a DetailsVisibilityHandler into a LiveData Observer that passes each emitted value
 * straight to the handler's invoke.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import app.callbacks5.DetailsVisibilityHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentTypedObserver(val function: DetailsVisibilityHandler) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(dataList: Any?) {
        function.invoke(dataList)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equality follows the wrapped handler alone, matching hashCode, which also comes from the
        // delegate.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
