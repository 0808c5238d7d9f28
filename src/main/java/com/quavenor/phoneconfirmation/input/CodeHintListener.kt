/*
 * Observes a nullable string resource id and, when non-null, resolves it through the fragment and
 * shows it as the code hint of the country-code phone field; null is ignored.
 */
package com.quavenor.phoneconfirmation.input

import databinding.PhoneInputBinding

class CodeHintListener(
    private val binding: PhoneInputBinding,
    private val fragment: PhoneInputFragment
) : Function1<Int?, Unit> { // code hint listener

    override fun invoke(p1: Int?) {
        if (p1 != null) {
            binding.phoneWithCode.codeHint = fragment.getString(p1)
        }
    }
}
