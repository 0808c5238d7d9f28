package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType

/**
 * What identifies an instrument to the streams of its asset: the asset's key, its id and type,
 * and the expiration of its deals.
 */
interface InstrumentInfo {
    val assetKey: String

    fun getAssetId(): Int

    fun getType(): InstrumentType

    /** How long after they open the instrument's deals expire, in seconds. */
    val expirationPeriod: Long

    /** When the instrument's deals expire (server time, seconds); null for deals without one. */
    val expirationTime: Long?
}
