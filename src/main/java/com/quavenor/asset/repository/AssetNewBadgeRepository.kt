package com.quavenor.asset.repository

import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/** The "new" labels of the assets list: the labels of a type's assets by asset id, and marking a type seen. */
interface AssetNewBadgeRepository {
    fun observeNewBadge(instrumentType: InstrumentType): Flowable<Map<Int, AssetNewBadge>>

    /** The user has seen the new assets of [instrumentType]. */
    fun markSeen(instrumentType: InstrumentType)

    companion object {
        /** The running application's labels (made in IQHorApplication.onCreate). */
        lateinit var instance: AssetNewBadgeRepository
    }
}
