package routing

/** Opens the list of assets to trade. */
interface AssetRouter {
    fun openAssets()
}
