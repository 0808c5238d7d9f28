package inputs

import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString

/**
 * A text field of a form: what was typed ([text]), the [error] shown under it (empty when none),
 * the [inputFilter] that decides which text may be typed at all and the [validator] that checks
 * it while [shouldValidate] says so.
 */
interface InputField {
    val text: MutableLiveData<String>
    val error: MutableLiveData<LazyString>
    val inputFilter: Filter
    val validator: Validator

    fun shouldValidate(): Boolean

    /** Decides whether a text may stand in the field at all. */
    fun interface Filter {
        fun accepts(value: String): Boolean
    }

    /** Checks a text: the error to show, or null when it is valid. */
    fun interface Validator {
        fun validate(value: String): LazyString?
    }
}

/** A one-line text field showing [value]; each edit is handed to [onValueChange]. */
@Composable
fun InputField(value: String, onValueChange: (String) -> Unit) {
    TextField(value = value, onValueChange = onValueChange, singleLine = true)
}
