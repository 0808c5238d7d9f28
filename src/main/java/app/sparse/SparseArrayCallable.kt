package app.sparse

import android.util.SparseArray
import java.util.concurrent.Callable

/**
 * Looks up the item of [array] under [key], an int id written as text; null when [key] is not a
 * number or holds no item.
 */
class SparseArrayCallable(val key: String, val array: SparseArray<*>) : Callable<Any?> {
    override fun call(): Any? = key.toIntOrNull()?.let { array.get(it) }
}
