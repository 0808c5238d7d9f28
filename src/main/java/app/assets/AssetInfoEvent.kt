package app.assets

/** An asset info event that lists order by its sort key. */
interface AssetInfoEvent {
    fun sortKey(): Any?
}
