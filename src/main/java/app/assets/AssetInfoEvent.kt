package app.assets

/** An asset info event that lists order by its sort key; a row of the conditions list. */
interface AssetInfoEvent : listmodel.ConditionsRenderer.Item {
    fun sortKey(): Any?

    /** The kind of row, as the list tells its rows apart; -1 for a row of no particular kind. */
    fun itemType(): Int = -1
}
