package handlers

/**
 * A function that answers the [result] it was made with, whatever it is called with: a stream
 * mapped through it ends in that result once its value arrives. [kind] tags the call site.
 */
class ResultFunction(@JvmField val result: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = result
}
