package app.chartlambdas

/**
 * Maps each value through [function], whatever its [kind]: the kind only named the function's
 * concrete class. It serves both as an Rx mapper ([apply]) and as a Kotlin function ([invoke]),
 * as the tools list maps its sequence of meta indicators with it.
 */
class MetaIndicatorTransform(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, (Any?) -> Any? {
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t) as Any

    override fun invoke(p1: Any?): Any? = (function as (Any?) -> Any?).invoke(p1)
}
