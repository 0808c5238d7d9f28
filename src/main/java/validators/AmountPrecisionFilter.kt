package validators

import com.quavenor.withdrawal.method.constructor.usecases.FieldInputFilter

/** Accepts a number with at most [precision] digits after the decimal point (a point or a comma). */
class AmountPrecisionFilter(private val precision: Int) : FieldInputFilter {
    override fun matches(input: String): Boolean {
        val point = input.indexOfFirst { it == '.' || it == ',' }
        return point < 0 || input.length - point - 1 <= precision
    }
}
