/*
 * On every lifecycle start, picks the input that the current layout uses: the inner phone field
 * when splitPhoneEmailState is true, otherwise the single phone edit. It then focuses that input,
 * prepares it and shows the keyboard. splitPhoneEmailState must already hold a value by the first
 * onStart, because it is read with !!.
 */
package com.quavenor.phoneconfirmation.input

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.util.showKeyboard
import databinding.PhoneInputBinding
import extensions.prepareInput
import phone.confirmation.PhoneInputViewModel

class FocusOnStartObserver(
    private val viewModel: PhoneInputViewModel,
    private val binding: PhoneInputBinding,
) : DefaultLifecycleObserver { // focus on start observer
    override fun onStart(owner: LifecycleOwner) {
        val editText =
            if (viewModel.splitPhoneEmailState.value!!) binding.phoneWithCode.phoneField
            else binding.phoneEdit

        editText.requestFocus()
        editText.prepareInput()
        editText.showKeyboard()
    }

}
