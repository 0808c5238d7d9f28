package preconditions

/** Checks of what the component wiring hands out. */
object Preconditions2 {
    /** Returns [value]; throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable provider")
}
