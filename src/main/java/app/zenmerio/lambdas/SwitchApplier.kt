/*
 * Adapts a Kotlin lambda to an RxJava Function, casting its result to List for indexes 0 and 1 and
 * to MaybeSource otherwise.
 */
package app.zenmerio.lambdas

class SwitchApplier(
    val function: (Any) -> Any?,
    val index: Int,
) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(value: Any): Any? = when (index) {
        0 -> function.invoke(value) as List<*>?
        1 -> function.invoke(value) as List<*>?
        else -> function.invoke(value) as io.reactivex.MaybeSource<*>?
    }
}
