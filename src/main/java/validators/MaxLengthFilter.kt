package validators

import com.quavenor.withdrawal.method.constructor.usecases.FieldInputFilter

/** Accepts input of at most [maxLength] characters. */
class MaxLengthFilter(private val maxLength: Int) : FieldInputFilter {
    override fun matches(input: String): Boolean = input.length <= maxLength
}
