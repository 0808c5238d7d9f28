package L6

/**
 * The chart tabs that a deep link asked for, kept for the current user until the trade screen
 * opens them: [tabs] (each as the link writes it) with [selectedTab] in front. [id] names the
 * record when it has one; [applied] says whether the tabs were opened already.
 */
data class DeeplinkTabData(
    val id: String?,
    val applied: Boolean,
    val tabs: List<String>?,
    val selectedTab: Int?,
)
