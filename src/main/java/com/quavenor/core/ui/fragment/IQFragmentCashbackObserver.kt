/*
 * Turns a callback into a LiveData Observer: each value LiveData delivers, null included, is
 * passed uncast to the callback.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import com.quavenor.cashback.ui.congratulations.CashbackCongratulationsDialog
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentCashbackObserver(val function: CashbackCongratulationsDialog.CongratulationsCallback) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // The class is ignored: any Observer that is a FunctionAdapter with an equal delegate
        // counts as equal to this one.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
