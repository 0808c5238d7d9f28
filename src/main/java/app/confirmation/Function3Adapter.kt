package app.confirmation

/** Lets an Rx combiner of three streams run a Kotlin function of three values ([function]). */
class Function3Adapter(@JvmField val function: Any) : io.reactivex.functions.Function3<Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any): Any = (function as (Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3) as Any
}
