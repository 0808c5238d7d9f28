package rxfunctions

/** Combines the latest values of four streams into one; Rx's combineLatest and zip take it directly. */
interface CombineFunction4 : io.reactivex.functions.Function4<Any, Any, Any, Any, Any> {
    fun combine(t1: Any, t2: Any, t3: Any, t4: Any): Any

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any = combine(t1, t2, t3, t4)
}
