package depositobservers

import kotlin.reflect.KMutableProperty0

/** Writes each Boolean it gets into [property] (for example a view's visibility flag); [kind] tags the call site. */
class PropertyObserver(private val property: KMutableProperty0<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        property.set(value as Boolean)
    }
}
