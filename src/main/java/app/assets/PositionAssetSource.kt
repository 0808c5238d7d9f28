package app.assets

import repositories.TradingRepository

/** Where the asset of a position is looked up: the assets of each instrument type in [assetManager]. */
interface PositionAssetSource {
    val assetManager: TradingRepository
}
