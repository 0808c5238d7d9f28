/*
 * Adapts a KycDocumentsHistoryFragment.HistoryCallback to a LiveData Observer; onChanged calls the
 * callback with each value as received.
 */
package com.quavenor.core.ui.fragment

import androidx.lifecycle.Observer
import com.quavenor.kyc.document.history.KycDocumentsHistoryFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
class IQFragmentKycHistoryObserver(val function: KycDocumentsHistoryFragment.HistoryCallback) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Delegate comparison means two adapters around the same callback are equal and, via
        // hashCode, hash alike.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
