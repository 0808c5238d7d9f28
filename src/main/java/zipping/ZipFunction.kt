package zipping

import states.CombinedState

/** Joins the latest values of two streams into a [CombinedState]: kind 2 the account and its profile. */
class ZipFunction(private val kind: Int) : (Any?, Any?) -> Any? {

    /** The two values joined, in the order given. */
    data class Zipped(val first: Any?, val second: Any?) : CombinedState

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        else -> Zipped(first, second)
    }
}
