package checks

/** Checks of what the component wiring hands out, for the callers that name it in this package. */
object Preconditions2 {
    /** Returns [value]; throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = preconditions.Preconditions2.checkNotNull(value)
}
