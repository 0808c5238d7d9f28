package app.extensions

/** Helpers for optional flags. */
object BooleanExtensions {
    /** The flag, or false when it is missing. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
