package callbacks

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert

/** The "new" badge of an asset row: shown while the asset is new to the user. */
data class AssetBadge(val visible: Boolean) {
    companion object {
        @JvmField
        val NONE = AssetBadge(false)
    }
}

/**
 * A row of the asset list: the [asset], its icon ([imageUrl]) and [name], its badge, and whether it
 * is the asset now selected for trading ([isSelected]).
 */
sealed class AssetListItem(
    val asset: Asset,
    val imageUrl: String?,
    val name: String,
    val badge: AssetBadge,
    val isSelected: Boolean,
) {
    /** One row per asset and instrument type. */
    val id: String
        get() = "${asset.instrumentType}:${asset.assetId}"
}

/** A tradable asset: its price and [sign] of change, [subtitle] and [profit] texts. */
class AssetItem(
    asset: Asset,
    imageUrl: String?,
    name: String,
    val subtitle: String,
    val profit: String,
    val price: String,
    val sign: Double?,
    badge: AssetBadge = AssetBadge.NONE,
    isSelected: Boolean = false,
) : AssetListItem(asset, imageUrl, name, badge, isSelected)

/**
 * An asset traded with an expiration: [infText] shows for an endless one (its change, in the
 * [sign]'s color), [defaultText] for the others (the time to expiration).
 */
class AssetExpirationItem(
    asset: Asset,
    imageUrl: String?,
    name: String,
    val expirationType: ExpirationType,
    val infText: String,
    val defaultText: String,
    val sign: Double?,
    val price: String,
    val value: String,
    val subtitle: String,
    badge: AssetBadge = AssetBadge.NONE,
    isSelected: Boolean = false,
) : AssetListItem(asset, imageUrl, name, badge, isSelected)

/** An asset whose market is closed: when it opens, and the user's alert on the opening, if any. */
class OptionClosedItem(
    asset: Asset,
    imageUrl: String?,
    name: String,
    val openTimeInfo: OpenTimeInfo,
    val alert: AssetAlert?,
    badge: AssetBadge = AssetBadge.NONE,
    isSelected: Boolean = false,
) : AssetListItem(asset, imageUrl, name, badge, isSelected) {

    /** The [title] of the row and the time the market opens ([openTime], null when unknown). */
    data class OpenTimeInfo(val title: String, val openTime: String?)
}
