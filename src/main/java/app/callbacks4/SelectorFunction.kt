/*
 * Adapts a Kotlin function to the RxJava Function and Predicate interfaces. apply passes each
 * input to the function and returns its result.
 */
package app.callbacks4

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Every kind forwards to [function]; the predicate side always answers false.
class SelectorFunction(
  private val function: (Any) -> Any?,
  private val kind: Int
) : Function<Any,Any>, Predicate<Any> {
  override fun apply(input: Any): Any {
    function as (Any) -> Any
    return when (kind) {
      0 -> function.invoke(input)
      1 -> function.invoke(input)
      2 -> function.invoke(input)
      3 -> function.invoke(input)
      4 -> function.invoke(input)
      5 -> function.invoke(input)
      6 -> function.invoke(input)
      7 -> function.invoke(input)
      8 -> function.invoke(input)
      9 -> function.invoke(input)
      11 -> function.invoke(input)
      else -> {
        function.invoke(input)
      }
    }
  }

  override fun test(input: Any): Boolean {
    function as (Any) -> Any?
    function.invoke(input)
    return false
  }
}
