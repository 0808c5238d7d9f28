/*
 * Wraps one stored value so it can serve as an RxJava Function, an RxJava Predicate and an
 * InputError. Which roles work depends on what the value holds. errorFor needs a Regex, apply
 * needs a Kotlin function, and test needs a function that returns a Boolean. A mismatch throws
 * ClassCastException.
 */
package app.callbacks4

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.quavenor.core.LazyString
import com.quavenor.withdrawal.method.constructor.usecases.InputError

// Holds either a function for the mapper and predicate sides or a Regex for input validation.
class RegexInputValidator(
  private val function: Any,
  private val kind: Int
) : Function<Any,Any?>, Predicate<Any>, InputError {
  /**
   * The whole input has to match, not just part of it. A mismatch returns a LazyString backed by a
   * resource, and null means the input is accepted.
   */
  override fun errorFor(input: String): LazyString? = if (!(function as Regex).matches(input)) LazyString.from(2132084011) else null

  override fun apply(input: Any): Any? {
    val mapper = function as (Any) -> Any?
    return when (kind) {
      0 -> mapper.invoke(input)
      1 -> mapper.invoke(input)
      2 -> mapper.invoke(input)
      3 -> mapper.invoke(input)
      4 -> mapper.invoke(input)
      5 -> mapper.invoke(input)
      6 -> mapper.invoke(input)
      7 -> mapper.invoke(input)
      8 -> mapper.invoke(input)
      9 -> mapper.invoke(input)
      11 -> mapper.invoke(input)
      12 -> mapper.invoke(input)
      else -> mapper.invoke(input)
    }
  }

  override fun test(input: Any): Boolean {
    return (function as (Any) -> Any?).invoke(input) as Boolean
  }
}
