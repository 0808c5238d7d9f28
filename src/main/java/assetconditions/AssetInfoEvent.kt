package assetconditions

/** A row of an asset's conditions under the name these callers import. */
typealias AssetInfoEvent = app.assets.AssetInfoEvent
