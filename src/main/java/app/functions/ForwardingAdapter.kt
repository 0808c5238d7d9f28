package app.functions

/**
 * Lets a Kotlin function serve as an Rx mapping (map, switchMap, ...) or, when it takes four
 * arguments, as the combiner of a zip. [target] is the function (a Function1 or a Function4);
 * [kind] tags the call site. As the source of a Single, [target] is the application and the
 * Single gives its analytics app instance id (as [PromoRouter] does).
 */
class ForwardingAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Function4<Any, Any, Any, Any, Any?>, io.reactivex.SingleOnSubscribe<Any> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any>) = PromoRouter(target!!, kind).subscribe(emitter)

    override fun apply(t: Any): Any? = call(t)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any? =
        (target as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(t1, t2, t3, t4)

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
