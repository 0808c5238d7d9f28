package weakref

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * A result callback that holds [referent] weakly: each result goes to [onResult] together with the
 * referent while it is still reachable, and is dropped once it has been collected.
 */
abstract class WeakReferenceCallback<T : Any, V>(referent: T?, @JvmField val resultType: Class<V>) : Consumer<V?> {
    private val reference = WeakReference(referent)

    override fun accept(value: V?) {
        val target = reference.get() ?: return
        onResult(target, value)
    }

    abstract fun onResult(referent: T, value: V?)
}
