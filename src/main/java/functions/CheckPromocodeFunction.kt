package functions

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Runs [call], which answers a [SingleSource], as an Rx flat-map function; [kind] only names the caller. */
class CheckPromocodeFunction(private val call: (Any?) -> Any?, private val kind: Int) : Function<Any?, SingleSource<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): SingleSource<Any?> = call(value) as SingleSource<Any?>
}
