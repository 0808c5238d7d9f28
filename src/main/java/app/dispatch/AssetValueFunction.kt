package app.dispatch

import com.quavenor.core.util.Optional

/** The asset of an optional map entry ([AssetEntryFunction]); empty when there is none. [kind] tags the call site. */
class AssetValueFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = (entry as Optional<*>).map { (it as Map.Entry<*, *>).value }
}
