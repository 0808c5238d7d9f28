package app.inject

/** Asks [source] once, on the first [get], and then hands out that same object. */
class LazyProvider<T>(private var source: Provider<T>?) : Provider<T> {
    @Volatile
    private var value: Any? = null

    private var made = false

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (!made) {
            synchronized(this) {
                if (!made) {
                    value = checkNotNull(source).get()
                    made = true
                    source = null
                }
            }
        }
        return value as T
    }
}
