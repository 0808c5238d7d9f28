package combiners

/** Combines two values through [function], a two-argument function (a reducer or a zipper). */
class BiFunctionAdapter(@JvmField val function: Any) : io.reactivex.functions.BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any = (function as (Any?, Any?) -> Any?).invoke(t1, t2)!!
}
