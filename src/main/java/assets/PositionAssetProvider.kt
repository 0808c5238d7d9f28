package assets

/** Finds the asset of a position among the assets of its instrument type that [assetsRepository] knows. */
interface PositionAssetProvider {
    val assetsRepository: AssetManager
}
