package com.quavenor.vip

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The popup that tells the user what the VIP status gives. */
class VipEducationFragment : IQFragment() {

    /** Closes the popup. */
    fun closeScreen() {
        close()
    }

    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(VipEducationFragment::class.java)
    }
}
