package com.quavenor.hor

import androidx.fragment.app.Fragment

/** Shows screens of the app inside a host fragment's own containers. */
object HorNavigation {
    /**
     * Adds [dialog] to [host]'s container [containerId], on the back stack under its class name, so
     * back closes it; the change is committed even after the state is saved.
     */
    @JvmStatic
    fun showDialog(host: Fragment, dialog: Fragment, containerId: Int) {
        val tag = dialog.javaClass.name
        host.childFragmentManager.beginTransaction()
            .add(containerId, dialog, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
