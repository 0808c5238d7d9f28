package forms

import android.widget.EditText

/** A form of two text inputs: [primaryInput] and, under it, [secondaryInput]. */
class InputForm(val primaryInput: EditText, val secondaryInput: EditText) {
    /** The form's main input (the primary one), for callers that limit what can be typed. */
    val editText: EditText
        get() = primaryInput
}
