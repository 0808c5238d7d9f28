package app.common

object StringsUtil {
    /** [value]'s text after [prefix], e.g. "Wrong instrument type: " and a type's name. */
    @JvmStatic
    fun withPrefix(value: Any?, prefix: String): String = prefix + value
}
