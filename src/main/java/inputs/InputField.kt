package inputs

import androidx.compose.material.TextField
import androidx.compose.runtime.Composable

/** A value that the dispatch callbacks pass on under this type; none of its members is read. */
interface InputField

/** A one-line text field showing [value]; each edit is handed to [onValueChange]. */
@Composable
fun InputField(value: String, onValueChange: (String) -> Unit) {
    TextField(value = value, onValueChange = onValueChange, singleLine = true)
}
