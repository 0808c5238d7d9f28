/*
 * Sets the continue button layout's enabled state from a non-null flag; null leaves the button
 * unchanged.
 */
package com.quavenor.phoneconfirmation.input

import databinding.PhoneInputBinding

class PhoneEnabledListener(private val binding: PhoneInputBinding) :
    Function1<Boolean?, Unit> { // telephone enabled listener

    override fun invoke(p1: Boolean?) {
        if (p1 != null) {
            binding.buttons.buttonLayout.isEnabled = p1
        }
    }
}
