/*
 * Contract for streaming the top assets of one instrument type as a map keyed by Int.
 */
package com.quavenor.asset.repository

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.TopAsset

interface TopAssetsSource {

    fun getTopAssets(instrumentType: InstrumentType): io.reactivex.Flowable<Map<Int, TopAsset>>
}
