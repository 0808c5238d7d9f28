package expirationlist

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import recycler.AdapterItem

/**
 * A row of an expiration chooser: the time [label] of [expiration] on [asset] with its [image];
 * [isSelected] marks the expiration the instrument trades. Rows of top assets have no expiration.
 */
data class ExpirationItem(
    val label: String,
    val asset: Asset,
    val image: String,
    val isSelected: Boolean,
    val expiration: TradingExpiration?,
) : AdapterItem {
    override fun getViewType(): Int = VIEW_TYPE

    override fun getId(): Any = "${asset.instrumentType}:${asset.assetId}:${expiration?.time}"

    companion object {
        /** The layout of its row (item_margin_expiration), the view type its chooser's delegate gives. */
        const val VIEW_TYPE = 2131624560
    }
}

/** A heading between groups of rows of an expiration chooser. */
data class ExpirationHeaderItem(val title: String) : AdapterItem {
    override fun getViewType(): Int = VIEW_TYPE

    override fun getId(): Any = title

    companion object {
        const val VIEW_TYPE = 0
    }
}
