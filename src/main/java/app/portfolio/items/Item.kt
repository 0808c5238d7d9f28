package app.portfolio.items

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The row of a group of positions in a portfolio list: the positions on [asset] that share [key],
 * in the balance [currency]. Expanded, its [children] are listed right after the row [headerId]
 * (the group's own row). [kind] is the kind of the list it is in (2: the options list).
 */
class Item(
    val key: PositionGroupKey,
    val asset: Asset,
    val currency: Currency,
    val kind: Int,
    val children: List<VisibleItem>,
) : VisibleItem {

    override val id: String
        get() = "${key.assetId}:${key.instrumentType}:${key.dir}"

    /** The id of the row the children go after: the group's own row. */
    val headerId: String
        get() = id
}
