package com.quavenor.asset.mediators

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * What a row of an asset list shows of one asset: its [markups] at [expirationType], its [topAsset]
 * figures, its greatest leverage ([maxLeverage], null when it has none) and whether it is a
 * favorite.
 */
data class AssetDisplayData(
    @JvmField val asset: Asset,
    @JvmField val markups: ActiveMarkups?,
    @JvmField val topAsset: TopAsset?,
    @JvmField val maxLeverage: Int?,
    @JvmField val isFavorite: Boolean,
    @JvmField val expirationType: ExpirationType,
) {
    /** The row's whole data, as the lists that pair an asset with its details read it: this itself. */
    val details: AssetDisplayData get() = this
}
