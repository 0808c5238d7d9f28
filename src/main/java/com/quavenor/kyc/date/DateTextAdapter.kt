package com.quavenor.kyc.date

import android.text.TextWatcher
import android.widget.EditText
import com.quavenor.R

/**
 * Sets [text] without the date field's formatting adapter seeing it: the adapter kept under the
 * `dateTextAdapter` tag is taken off for the change and put back after.
 */
fun EditText.setTextWithoutAdapter(text: String) {
    val adapter = getTag(R.id.dateTextAdapter) as? TextWatcher
    adapter?.let { removeTextChangedListener(it) }
    setText(text)
    adapter?.let { addTextChangedListener(it) }
}
