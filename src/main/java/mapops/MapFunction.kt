package mapops

/** Maps each value by the function [target]; the [kind] only named the call site. */
class MapFunction(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? = (target as (Any?) -> Any?).invoke(value)
}
