package rxadapters

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...). [target] is the function (a
 * Function1); [kind] tags the call site.
 */
class MapFunction(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? = (target as Function1<Any?, Any?>).invoke(t)
}
