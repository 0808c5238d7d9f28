package ui.dispatch

/** Keys of the groups of the portfolio list, such as "OpenGroup:7". */
object GroupKeys {
    /** Whether [key] names the group whose key is [groupKey]. */
    @JvmStatic
    fun matches(key: String, groupKey: String?): Boolean = key == groupKey
}
