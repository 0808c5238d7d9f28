package app.reactive

/** A function of five values, as the combiners of five streams take it. */
interface FiveArgFunction : io.reactivex.functions.Function5<Any, Any, Any, Any, Any, Any?> {
    fun invokeWithFive(ob1: Any, ob2: Any, ob3: Any, ob4: Any, ob5: Any): Any?

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any? = invokeWithFive(t1, t2, t3, t4, t5)
}
