package uikit

import amounts.CurrencyFormat
import android.widget.EditText

/**
 * Rewrites the amount in this field from the [old] currency format (none when null) to [new]: the
 * old prefix and suffix are taken off the text and the new ones put around the number. An empty
 * field stays empty.
 */
fun EditText.changeCurrencyFormat(old: CurrencyFormat?, new: CurrencyFormat) {
    var number = text?.toString().orEmpty()
    if (old != null) {
        number = number.removePrefix(old.prefix).removeSuffix(old.suffix)
    }
    if (number.isEmpty()) return
    setText(new.format(number))
}
