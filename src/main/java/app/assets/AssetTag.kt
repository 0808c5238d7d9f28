package app.assets

/** The log tag of the assets lists. */
object AssetTag {
    const val value = "Assets"
}
