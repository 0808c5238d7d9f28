/*
 * Shows or hides the confirmation text from a non-null flag; null leaves its visibility as it was.
 */
package com.quavenor.phoneconfirmation.input

import android.widget.TextView
import extensions.visible

class ConfirmationTextListener(private val confirmationText: TextView) :
    Function1<Boolean?, Unit> { // confirmation text listener

    override fun invoke(p1: Boolean?) {
        if (p1 != null) {
            confirmationText.visible = p1
        }
    }
}
