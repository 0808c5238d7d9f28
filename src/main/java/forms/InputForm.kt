package forms

import android.widget.EditText

/** A form of two text inputs: [primaryInput] and, under it, [secondaryInput]. */
class InputForm(val primaryInput: EditText, val secondaryInput: EditText)
