package errors

import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.withdrawal.method.constructor.usecases.InputError

/** The error of a required field left blank. */
class EmptyInputError : InputError {
    override fun errorFor(input: String): LazyString? =
        if (input.isBlank()) LazyString.from(R.string.withdrawal_field_required) else null
}
