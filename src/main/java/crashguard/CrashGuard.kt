package crashguard

import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers the classes whose work has thrown, so their later calls are skipped instead of
 * crashing the app again.
 */
object CrashGuard {
    private val crashed: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = owner in crashed

    @JvmStatic
    fun handle(owner: Any, e: Throwable) {
        crashed.add(owner)
    }
}
