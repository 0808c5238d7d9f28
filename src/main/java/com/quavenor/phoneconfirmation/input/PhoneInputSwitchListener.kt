/*
 * Passes the flag to the country-code field and its negation to the single-field layout, so the
 * two layouts always receive opposite visibility; null leaves both as they are.
 */
package com.quavenor.phoneconfirmation.input

import databinding.PhoneInputBinding
import extensions.toggleVisibility

class PhoneInputSwitchListener( private val  binding:PhoneInputBinding): Function1<Boolean?,Unit>
{
    override  fun invoke(p1:Boolean?){
        if (p1 != null) {
            binding.phoneInput.toggleVisibility(!p1)
            binding.phoneWithCode.toggleVisibility(p1)
        }
}
}
