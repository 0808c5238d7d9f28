package format

/** The asset names as the screens show them; the same object as [assets.AssetFormatter]. */
typealias AssetFormatter = assets.AssetFormatter
