/*
 * Builds the navigation entry for the cashback FAQ dialog, with the popup it shows put in its
 * arguments under the key "popup".
 */
package com.quavenor.cashback.ui.faq

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.CashbackFaqPopup

/** Answers the common questions about cashback. */
class CashbackFaqDialog : IQFragment() {
    companion object {
        fun navEntry(popup: CashbackFaqPopup): NavigatorEntry {
            val args = Bundle().apply {
                // Passed as a Parcelable in the arguments, so it survives the fragment being
                // recreated.
                putParcelable("popup", popup)
            }
            return NavigatorEntry.from(CashbackFaqDialog::class.java, args)
        }
    }
}
