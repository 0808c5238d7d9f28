package app.lambda

/** Small helpers that screens share. */
object CoreUtils {
    /** The log tag of [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: Class<*>): String = cls.simpleName

    /** A value that [initializer] makes on first use, then kept. */
    @JvmStatic
    fun lazyInit(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
