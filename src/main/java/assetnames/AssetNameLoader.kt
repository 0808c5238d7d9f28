package assetnames

/** Loads the names of assets for the screens that show them; its log lines go under [TAG]. */
class AssetNameLoader {
    companion object {
        const val TAG = "AssetNameLoader"
    }
}
