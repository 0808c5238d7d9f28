package app.tabs

/** The log tag of the asset tabs. */
object TabLogTags {
    const val tag: String = "Tabs"
}
