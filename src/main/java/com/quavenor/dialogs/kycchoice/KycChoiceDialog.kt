package com.quavenor.dialogs.kycchoice

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.KycChoicePopup

/** Lets the user choose how to meet a verification requirement before trading on a balance. */
class KycChoiceDialog : IQFragment() {
    companion object {
        fun navEntry(balanceId: Long, popup: KycChoicePopup): NavigatorEntry {
            val args = Bundle().apply {
                putLong("balanceId", balanceId)
                putParcelable("popup", popup)
            }
            return NavigatorEntry.from(KycChoiceDialog::class.java, args)
        }
    }
}
