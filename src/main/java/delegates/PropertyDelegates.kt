package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Property delegates for list rows. */
object PropertyDelegates {

    /**
     * A property that keeps the item set on it and hands each newly set item to [bind]; reading it
     * before the first set throws.
     */
    fun <T> bindable(bind: (T) -> Any?): ReadWriteProperty<Any?, T> = BindableProperty(bind)

    private class BindableProperty<T>(private val bind: (T) -> Any?) : ReadWriteProperty<Any?, T> {
        private var set = false
        private var value: T? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            check(set) { "Property ${property.name} is read before an item was bound" }
            return value as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            set = true
            bind(value)
        }
    }
}
