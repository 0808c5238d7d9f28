package qe

import io.reactivex.functions.Function3

/** Lets a Kotlin function of three values serve as an Rx [Function3] for combineLatest. */
class CombineLatestFunction<R : Any>(private val combiner: (Any?, Any?, Any?) -> R) : Function3<Any, Any, Any, R> {
    override fun apply(t1: Any, t2: Any, t3: Any): R = combiner(t1, t2, t3)
}
