package Fi

import io.reactivex.functions.Function

/** Lets a Kotlin function serve as an Rx map [Function]; [kind] tags the call site. */
class SettingsMapFunction(private val function: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = function(t) as Any
}
