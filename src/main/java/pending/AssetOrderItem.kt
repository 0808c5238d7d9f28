package pending

/**
 * A pending order of a non-margin instrument as the pending list shows it: the asset's [icon] and
 * names, the formatted [amount], and the [openTime] text (when the order opens).
 */
data class AssetOrderItem(
    val icon: String?,
    val shortName: String,
    val fullName: String,
    val amount: String,
    val openTime: String,
) : PendingListItem
