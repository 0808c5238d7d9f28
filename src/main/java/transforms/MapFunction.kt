package transforms

/** Lets a Kotlin function serve as an Rx mapping step: each item goes through [function]. */
class MapFunction(@JvmField val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = function.invoke(t)
}
