/*
 * Builds a flowable of digital top assets for one region, combined with a map of spot profits
 * given as input. It first emits the fetched top assets mapped through a ProfitsCombiner. After
 * that single completes, it emits each update from the region's top assets update stream, mapped
 * through a Callback; both steps carry the same profits map.
 */
package com.quavenor.asset.repository

import com.quavenor.core.data.model.InstrumentType
import handlers.Callback
import merging.ProfitsCombiner
import rxadapters.FlowableMapper
import rxadapters.SingleMapper

/**
 * Merges the digital top assets of a region with the given spot profits.
 */
class SpotProfitsMerger(
    @JvmField val repository: TopAssetsRepositoryImpl,
    @JvmField val regionId: Long,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val spotProfits = input as Map<*, *>
        val repository = repository
        val requests = repository.topAssetsRequests
        val type = InstrumentType.DIGITAL_INSTRUMENT
        val regionId = regionId
        val single = requests.fetchTopAssets(regionId, type)
        val combiner = ProfitsCombiner(2, repository, spotProfits)
        val mapper = SingleMapper(combiner, 7)
        val initial = io.reactivex.internal.operators.single.SingleMap(single, mapper).toFlowable()
        val updates = repository.topAssetsRequests.topAssetsUpdates(regionId, type)
        val callback = Callback(4, repository, spotProfits)
        val mapped = updates.map(FlowableMapper(callback, 5))
        // concat subscribes to the update stream only after the initial fetch succeeds; an error
        // from the fetch ends the result without reaching updates.
        return io.reactivex.Flowable.concat(initial, mapped)
    }
}
