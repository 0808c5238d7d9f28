package infoitems

/** A group of an asset's conditions: its [title] row, then its [children] while it [isExpanded]; [id] orders it among the groups. */
class AssetInfoGroup(
    val id: Int,
    val title: String,
    override val children: List<AssetInfoEvent>,
    override val isExpanded: Boolean,
) : AssetInfoEvent {
    override fun sortKey(): Any? = id
}
