package com.quavenor.core.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Checks the field's text now: a text that fails [isValid] shows [message] as the field's error,
 * a passing one clears it. Answers whether the text failed (an error is shown): the one-click form
 * holds its payment back while any field answers true.
 */
fun TextInputLayout.check(message: String, isValid: (String) -> Boolean): Boolean {
    val valid = isValid(editText?.text?.toString().orEmpty())
    error = if (valid) null else message
    return !valid
}

/** Checks the field's text as [check] does each time the user changes it. */
fun TextInputLayout.addTextValidator(message: String, isValid: (String) -> Boolean) {
    editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            check(message, isValid)
        }
    })
}
