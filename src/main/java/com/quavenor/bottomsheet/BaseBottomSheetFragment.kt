package com.quavenor.bottomsheet

import androidx.fragment.app.DialogFragment

/** Base of the app's bottom sheets: a dialog fragment that its own buttons can close. */
abstract class BaseBottomSheetFragment : DialogFragment() {
    /** Closes the sheet (dismisses its dialog and removes the fragment). */
    fun closeSheet() {
        dismiss()
    }
}
