package com.quavenor.islamic.ui.activate

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.IslamicActivatePopup

/** Offers to activate the islamic account. */
class IslamicActivateDialog : IQFragment() {
    companion object {
        fun navEntry(popup: IslamicActivatePopup): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("popup", popup)
            }
            return NavigatorEntry.from(IslamicActivateDialog::class.java, args)
        }
    }
}
