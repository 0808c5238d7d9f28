package regexp

import com.quavenor.withdrawal.method.constructor.usecases.FieldInputFilter

/** Accepts input that [regex] matches whole; [kind] is the variant its caller picks, kept as given. */
class RegexpInputFilter(private val regex: Regex, val kind: Int) : FieldInputFilter {
    override fun matches(input: String): Boolean = regex.matches(input)
}
