package app.assets

/** Names of an asset as the lists show them ([assets.AssetNames]), under the name these callers import. */
typealias AssetNames = assets.AssetNames
