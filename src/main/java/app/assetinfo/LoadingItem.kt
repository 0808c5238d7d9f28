package app.assetinfo

/** The row an asset's info page shows while its data loads; [DEFAULT] is the one row used. */
class LoadingItem private constructor() {
    companion object {
        @JvmField
        val DEFAULT = LoadingItem()
    }
}
