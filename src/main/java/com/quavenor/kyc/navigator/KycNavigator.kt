package com.quavenor.kyc.navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import navigation.Navigator

/**
 * Opens the screens of the identity check in one container of the [KycNavigatorFragment]: the
 * steps' container, or the other one that covers the steps (country lists, chat, info screens).
 */
class KycNavigator(
    val fragmentManager: FragmentManager,
    val containerId: Int,
    context: () -> Context,
) : Navigator(fragmentManager, containerId, context) {

    /** Closes every screen opened in this container. */
    fun close() {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.findFragmentById(containerId)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }
}
