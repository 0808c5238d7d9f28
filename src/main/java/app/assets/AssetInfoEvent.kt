package app.assets

/** An asset info event that lists order by its sort key; a row of the conditions list. */
interface AssetInfoEvent : listmodel.ConditionsRenderer.Item {
    fun sortKey(): Any?
}
