package com.quavenor.hor

import com.quavenor.dialogs.SimpleDialog

/** Finishes the closing of a dialog by a dismiss button: its content hears that it was dismissed. */
object DialogHandler {
    @JvmStatic
    fun handle(dialog: SimpleDialog) {
        dialog.config?.onDismiss()
    }
}
