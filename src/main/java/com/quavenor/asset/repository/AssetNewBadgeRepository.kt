package com.quavenor.asset.repository

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/** The "new" labels of the assets list: which instrument types still show them, and marking a type seen. */
interface AssetNewBadgeRepository {
    fun observeNewBadge(instrumentType: InstrumentType): Flowable<Boolean>

    /** The user has seen the new assets of [instrumentType]. */
    fun markSeen(instrumentType: InstrumentType)
}
