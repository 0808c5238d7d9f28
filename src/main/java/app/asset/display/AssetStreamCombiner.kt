package app.asset.display

/**
 * [AssetListSequencer] under the name the instrument stream combines with: from the assets, their
 * markups, top assets, margin instruments and favorites it makes the list of assets to show.
 */
typealias AssetStreamCombiner = AssetListSequencer
