package com.quavenor.kyc.navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * Opens the screens of the identity check in one container of the [KycNavigatorFragment]: the
 * steps' container, or the other one that covers the steps (country lists, chat, info screens).
 * Both containers share the fragment's back stack; each navigator goes back only through the
 * entries it opened itself.
 */
class KycNavigator(
    val fragmentManager: FragmentManager,
    val containerId: Int,
    private val context: () -> Context,
) {
    /** The back-stack names of the entries this navigator put on the back stack, oldest first. */
    private val opened = ArrayList<String>()
    private var restored = false

    /** Takes back the entries of this container that the back stack kept over a recreation. */
    private fun restoreOpened() {
        if (restored) return
        restored = true
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val name = fragmentManager.getBackStackEntryAt(i).name ?: continue
            if (fragmentManager.findFragmentByTag(name)?.id == containerId) opened.add(name)
        }
    }

    /** Shows [entry] in the container; with [addToBackStack], [back] returns to the screen before. */
    fun open(entry: NavigatorEntry, addToBackStack: Boolean) {
        restoreOpened()
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, entry.createFragment(context()), entry.tag)
        if (addToBackStack) {
            transaction.addToBackStack(entry.tag)
            opened.add(entry.tag)
        }
        entry.onTransaction(transaction)
        transaction.commitAllowingStateLoss()
    }

    fun navigate(entry: NavigatorEntry, addToBackStack: Boolean) = open(entry, addToBackStack)

    /** Closes the screen this navigator opened last; false when it has none on the back stack. */
    fun back(): Boolean {
        restoreOpened()
        val tag = opened.removeLastOrNull() ?: return false
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return true
    }

    /** Closes every screen shown in this container. */
    fun close() {
        restoreOpened()
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        opened.firstOrNull()?.let {
            fragmentManager.popBackStackImmediate(it, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        opened.clear()
        fragmentManager.findFragmentById(containerId)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }
}
