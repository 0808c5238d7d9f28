package combine

/** Joins the latest values of two streams into one (combineLatest, zip). */
interface Combiner : io.reactivex.functions.BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any
}
