package com.quavenor.hor

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.SimpleDialog

/** Shows the app's dialogs over a screen. */
object DialogRouter {
    /**
     * Adds [dialog] to the container [containerId] of the fragment manager that holds [source],
     * on the back stack, so back closes the dialog first.
     */
    @JvmStatic
    fun show(source: IQFragment, dialog: SimpleDialog, containerId: Int) {
        source.parentFragmentManager.beginTransaction()
            .add(containerId, dialog, SimpleDialog.TAG)
            .addToBackStack(SimpleDialog.TAG)
            .commit()
    }
}
