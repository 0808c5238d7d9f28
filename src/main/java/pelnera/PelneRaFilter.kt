package pelnera

/** Which live deals a panel shows: those on the asset [assetId]. */
data class PelneRaFilter(val assetId: Int)
