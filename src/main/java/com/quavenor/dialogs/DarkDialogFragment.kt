package com.quavenor.dialogs

import com.quavenor.core.ui.fragment.IQFragment

/** A dialog of the dark theme, shown as a fragment; [onDismiss] is told when the user dismisses it. */
open class DarkDialogFragment : IQFragment() {

    /** What runs when the user dismisses the dialog; nothing when unset. */
    var onDismiss: (() -> Unit)? = null

    /** The user has dismissed the dialog: [onDismiss] runs. */
    open fun onDismissClicked() {
        onDismiss?.invoke()
    }
}
