package com.quavenor.hor.managers.expiration

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dto.entity.expiration.Expiration
import rx.Single

/** Gives the expirations an asset can be bought for, and the title of one of them. */
interface IExpirationHelper {
    /** The title of the expiration at [time] of [asset]; null when it has none. */
    fun getExpirationTitle(asset: Asset, time: Long): String?

    fun getExpirations(asset: Asset): Single<List<Expiration>>
}
