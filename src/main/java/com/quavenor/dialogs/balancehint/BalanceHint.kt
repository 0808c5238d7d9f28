/*
 * Builds the navigation entry that opens the balance hint, carrying the caller's res value as its
 * one argument.
 */
package com.quavenor.dialogs.balancehint

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A hint about the balance. */
class BalanceHint : IQFragment() {
    companion object {
        fun navEntry(res: Int): NavigatorEntry {
            val args = Bundle().apply {
                // The hint can read the value back only under this same key.
                putInt("res", res)
            }
            return NavigatorEntry.from(BalanceHint::class.java, args)
        }
    }
}
