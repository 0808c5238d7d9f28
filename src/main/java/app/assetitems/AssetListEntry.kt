package app.assetitems

/** A row of an asset list, told apart from the others by [id] (the asset id; -1 for the empty row). */
abstract class AssetListEntry(val id: Int)
