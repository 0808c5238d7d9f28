package countryui

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the chosen country's text in a country input: [kind] 2 writes it into the input's field
 * (nothing when the text is null).
 */
class CountryInputUpdater(private val input: TextInputLayout, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 2 || value == null) return
        val text = value.toString()
        val field = input.editText ?: return
        if (field.text?.toString() != text) field.setText(text)
    }
}
