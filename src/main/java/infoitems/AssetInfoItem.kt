package infoitems

/**
 * A row of an asset's overnight fees: the day ([index], its [number] and [label]), the fee of a buy
 * and of a sell deal, and whether the day is today ([isCurrent]).
 */
class AssetInfoItem(
    val index: Int,
    val number: String,
    val label: String,
    val buyValue: String?,
    val sellValue: String?,
    val isCurrent: Boolean,
) : AssetInfoEvent {
    override fun sortKey(): Any? = index
}
