package tuples

/** Combines three values into a [Triple], in the order given; one shared [INSTANCE] serves every caller. */
class TripleCombiner : io.reactivex.functions.Function3<Any, Any, Any, Triple<Any, Any, Any>> {
    override fun apply(t1: Any, t2: Any, t3: Any): Triple<Any, Any, Any> = Triple(t1, t2, t3)

    companion object {
        @JvmField
        val INSTANCE = TripleCombiner()
    }
}
