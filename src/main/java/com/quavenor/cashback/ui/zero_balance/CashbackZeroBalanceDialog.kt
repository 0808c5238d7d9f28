/*
 * Builds the navigation entry for the zero-balance dialog, with the popup put in its arguments
 * under the key "popup". The indicator model creates this popup with the cashback's expiration
 * time.
 */
package com.quavenor.cashback.ui.zero_balance

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.CashbackZeroBalancePopup

/** Tells about the cashback after the balance has reached zero. */
class CashbackZeroBalanceDialog : IQFragment() {
    companion object {
        fun navEntry(popup: CashbackZeroBalancePopup): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("popup", popup)
            }
            return NavigatorEntry.from(CashbackZeroBalanceDialog::class.java, args)
        }
    }
}
