package rxadapters

/** Maps the value of a Single through the Kotlin function [function]; [kind] tags the call site. */
class SingleMapper(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = function(value)
}
