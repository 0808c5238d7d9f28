package com.quavenor.core

import androidx.fragment.app.Fragment

/** Short messages shown to the user over a screen. */
object FragmentMessages {
    /** Shows [text] over [fragment], as [CoreServices.showMessage] does. */
    @JvmStatic
    fun show(fragment: Fragment, text: LazyString) = CoreServices.showMessage(fragment, text)
}
