package textjoin

/** Writes a number the way the deal lists label it: [prefix] then the value (e.g. "#123"). */
object TextJoiner {
    @JvmStatic
    fun join(value: Any?, prefix: String): String = prefix + value
}
