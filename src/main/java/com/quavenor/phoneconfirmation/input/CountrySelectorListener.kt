/*
 * Enables or disables the phone field's country selector from a non-null flag; null changes
 * nothing.
 */
package com.quavenor.phoneconfirmation.input

import com.quavenor.widget.phone.PhoneField

class CountrySelectorListener(private val phoneField: PhoneField) :
    Function1<Boolean?, Unit> { // country selector listener

    override fun invoke(p1: Boolean?) {
        if (p1 != null) {
            phoneField.setCountrySelectorEnabled(p1)
        }
    }
}
