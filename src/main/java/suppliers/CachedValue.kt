package suppliers

/** The value of [factory], made on the first read and kept for the later ones. */
class CachedValue<T>(factory: () -> T) : () -> T {
    val value: T by lazy(factory)

    override fun invoke(): T = value
}
