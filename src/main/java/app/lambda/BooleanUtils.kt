package app.lambda

object BooleanUtils {
    /** True only for a present true; null counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
