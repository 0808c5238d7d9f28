package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that keeps the value last set on it; null until then. */
class PropertyStorage<T> : ReadWriteProperty<Any?, T?> {
    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
