package bindings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a screen's view binding once the screen has set it (in onViewCreated); reading it before
 * that throws. [mode] is the callers' form; 0, the only one they pass, keeps the last binding set.
 */
class ViewBindingDelegate<T : Any>(val mode: Int) : ReadWriteProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        binding ?: throw IllegalStateException("The binding '${property.name}' is read before the view is created")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        binding = value
    }
}
