package com.quavenor.hor

import androidx.fragment.app.Fragment

/** Shows dialogs inside a screen's own container, so they stay within the screen's flow. */
class DialogNavigator {

    /** Adds [dialog] over the content of [containerId] of [host], to be taken off with the back stack. */
    fun showDialog(host: Fragment, dialog: Fragment, containerId: Int) {
        host.childFragmentManager.beginTransaction()
            .add(containerId, dialog, dialog.javaClass.name)
            .addToBackStack(dialog.javaClass.name)
            .commitAllowingStateLoss()
    }

    companion object {
        /** The app's one navigator of dialogs. */
        @JvmField
        val instance = DialogNavigator()
    }
}
