package com.quavenor.phoneconfirmation.input

import android.text.Editable
import android.text.TextWatcher
import phone.confirmation.PhoneInputViewModel

/**
 * [TextWatcher] для ввода номера телефона. Наличие символа в поле ввода означает, что в поле есть текст
 */
internal class PhoneTextWatcher(
    private val viewModel: PhoneInputViewModel
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Posts whether any text is present. postValue delivers later on the main thread, and only the
     * last of several quick posts arrives.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val textNotEmpty = s.toString().isNotEmpty()
        viewModel.busyState.postValue(textNotEmpty)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
