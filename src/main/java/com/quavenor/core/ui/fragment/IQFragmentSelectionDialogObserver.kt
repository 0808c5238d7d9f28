/*
 * Wraps a OneItemSelectionDialog.SelectionCallback as a LiveData Observer; every delivered value,
 * null included, is forwarded to the callback without casting.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import com.quavenor.instrument.confirmation.new_vertical_confirmation.one_item_selection.OneItemSelectionDialog
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentSelectionDialogObserver(val function: OneItemSelectionDialog.SelectionCallback) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equal to any Observer that is also a FunctionAdapter holding an equal delegate, whatever
        // its concrete class.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
