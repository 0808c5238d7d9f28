/*
 * A null or empty message hides the warning block; otherwise the text is set first and then the
 * block is shown.
 */
package com.quavenor.phoneconfirmation.input

import databinding.PhoneInputBinding
import extensions.hide
import extensions.show

class WarningListener(private val binding: PhoneInputBinding) : Function1<String?, Unit> { // warning listener
    override fun invoke(p1: String?) {
        if (p1.isNullOrEmpty()) {
            binding.warning.hide()
        } else {
            binding.warningText.text = p1
            binding.warning.show()
        }
    }

}
