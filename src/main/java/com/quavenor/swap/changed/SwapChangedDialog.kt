package com.quavenor.swap.changed

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.SwapChangePopup

/** The popup that tells that swaps have changed; its popup is under "arg.popup" in its arguments. */
class SwapChangedDialog : IQFragment() {
    companion object {
        fun navEntry(popup: SwapChangePopup): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("arg.popup", popup)
            }
            return NavigatorEntry.from(SwapChangedDialog::class.java, args)
        }
    }
}
