/*
 * Gives the navigation entry that opens the cashback welcome dialog, built from the dialog's class
 * alone.
 */
package com.quavenor.cashback.ui.welcome

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Introduces cashback. */
class CashbackWelcomeDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(CashbackWelcomeDialog::class.java)
        }
    }
}
