package reflection

import kotlin.reflect.KProperty

/**
 * One of the delegated properties that a class lists in declaration order (its
 * `delegatedProperties`): what a delegate's getValue and setValue are told they serve.
 */
interface DelegatedProperty<V> : KProperty<V> {

    /** [property] as its class lists it. */
    class Of<V>(property: KProperty<V>) : DelegatedProperty<V>, KProperty<V> by property

    companion object {
        @JvmStatic
        fun <V> of(property: KProperty<V>): DelegatedProperty<V> = Of(property)
    }
}
