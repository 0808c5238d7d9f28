package rxadapters

/** Maps each item of a Flowable through the Kotlin function [function]; [kind] tags the call site. */
class FlowableMapper(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = function(value)
}
