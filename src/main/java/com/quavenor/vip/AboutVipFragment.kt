package com.quavenor.vip

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.menu.IMenuRouter
import ui.BaseFragment

/** What the VIP status gives; its action button books a call with the VIP manager. */
class AboutVipFragment : BaseFragment() {

    /** The screen's action: the VIP manager call, through the app's menu router. */
    fun onActionClicked() {
        IMenuRouter.router.openVipCallback(this)
    }

    companion object {
        const val TAG = "AboutVipFragment"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AboutVipFragment::class.java)
    }
}
