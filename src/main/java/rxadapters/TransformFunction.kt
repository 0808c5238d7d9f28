package rxadapters

/**
 * Lets a Kotlin test serve as the step of a stream that keeps the values it holds for: [target] is
 * a Function1 that answers a Boolean; [kind] tags the call site.
 */
class TransformFunction(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean = (target as Function1<Any?, Any?>).invoke(t) as Boolean
}
