/*
 * Gives the navigation entry that opens the cashback progress dialog, built from its class alone;
 * the deep-link navigator shows it.
 */
package com.quavenor.cashback.ui.progress

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Shows how far the cashback has got. */
class CashbackProgressDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(CashbackProgressDialog::class.java)
        }
    }
}
