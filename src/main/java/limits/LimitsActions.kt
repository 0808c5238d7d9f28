package limits

/** Opens the details of one of a withdrawal method's limits. */
fun interface LimitsActions {
    fun onLimitClick(limit: Any?)
}
