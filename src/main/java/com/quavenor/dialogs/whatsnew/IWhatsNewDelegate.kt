package com.quavenor.dialogs.whatsnew

import com.quavenor.core.ui.fragment.IQFragment

/** Opens the what's-new dialogs over a screen. */
interface IWhatsNewDelegate {
    /** Shows the what's-new dialog of [dialogType] over [fragment]. */
    fun showDialog(fragment: IQFragment, dialogType: String)
}
