package app.lifecycle

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * A consumer that holds [referent] weakly: each value is handed to [onValue] together with the
 * referent while it is still reachable, and dropped once it has been collected.
 */
abstract class WeakReferenceConsumer<T : Any, V>(referent: T?, @JvmField val valueType: Class<V>) : Consumer<V> {
    private val reference = WeakReference(referent)

    override fun accept(value: V) {
        val target = reference.get() ?: return
        onValue(target, value)
    }

    abstract fun onValue(referent: T, value: V)
}
