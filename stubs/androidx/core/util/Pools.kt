// Stand-in for androidx.core:core's Pools (not served here).
package androidx.core.util

/** Pools of reusable objects. */
object Pools {
    /** Hands out released objects again. */
    interface Pool<T : Any> {
        fun acquire(): T?

        /** False when the pool is full. */
        fun release(instance: T): Boolean
    }

    /** Keeps up to [maxPoolSize] released objects. */
    open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
        private val pool: Array<Any?>
        private var size = 0

        init {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            pool = arrayOfNulls(maxPoolSize)
        }

        @Suppress("UNCHECKED_CAST")
        override fun acquire(): T? {
            if (size == 0) return null
            val instance = pool[--size] as T
            pool[size] = null
            return instance
        }

        override fun release(instance: T): Boolean {
            for (i in 0 until size) check(pool[i] !== instance) { "Already in the pool!" }
            if (size == pool.size) return false
            pool[size++] = instance
            return true
        }
    }

    /** A [SimplePool] safe to use from several threads. */
    open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
        private val lock = Any()

        override fun acquire(): T? = synchronized(lock) { super.acquire() }

        override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
    }
}
