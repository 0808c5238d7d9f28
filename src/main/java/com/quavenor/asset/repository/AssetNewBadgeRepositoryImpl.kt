/*
 * Tracks instrument types passed to markSeen and serves per-instrument badge maps. markSeen pushes
 * an instrument into updates. badgesReplay folds those instruments on the computation scheduler
 * with a scan that starts from an empty set, throttles the result and replays it. observeNewBadge
 * reads the lazily built badgesStream and maps its instrument-to-ids map to the badge map of one
 * instrument.
 */
package com.quavenor.asset.repository

import auth.AuthSession
import app.callbacks5.PrimaryLambdaSwitch
import app.callbacks5.SwitchLambda
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.SchedulerProvider
import features.FeaturesProvider
import app.functions3.TaggedDelegate
import io.reactivex.processors.PublishProcessor
import streams.StreamInitializer
import viewmodel.EqualityComparator
import java.util.concurrent.TimeUnit

class AssetNewBadgeRepositoryImpl(
    val featuresProvider: FeaturesProvider,
    val authManager: AuthSession,
    val schedulers: SchedulerProvider,
) : AssetNewBadgeRepository {

    val updates = PublishProcessor.create<InstrumentType>()
    /**
     * autoConnect with a count of 1 connects the replay to the upstream when the first subscriber
     * arrives; the empty consumer discards the connection's Disposable.
     */
    val badgesReplay = io.reactivex.internal.operators.flowable.FlowableAutoConnect(
        updates
            .observeOn(schedulers.computation)
            .scan(emptySet<InstrumentType>(), ScanFunction(EqualityComparator(1), 0))
            .throttleLatest(30L, TimeUnit.MILLISECONDS)
            .replay()
    , 1, io.reactivex.internal.functions.Functions.emptyConsumer())
    val refreshTrigger = PrimaryLambdaSwitch(this, 3)
    val seenBadges = ContextLifecycleHandler()
    /**
     * Built only when value is first read, which observeNewBadge does on each call.
     */
    val badgesStream = lazy(StreamInitializer(this, 2))

    override fun observeNewBadge(instrumentType: InstrumentType): io.reactivex.Flowable<Map<Int, com.quavenor.asset.model.AssetNewBadge>> {
        val badges = badgesStream.value as io.reactivex.Flowable<Map<InstrumentType, Set<Int>>>
        return badges.map(TaggedDelegate(SwitchLambda(instrumentType, 4), 9)) as io.reactivex.Flowable<Map<Int, com.quavenor.asset.model.AssetNewBadge>>
    }

    override fun markSeen(instrumentType: InstrumentType) {
        // Emitted synchronously to current subscribers of updates; with none subscribed,
        // PublishProcessor drops the value.
        updates.onNext(instrumentType)
    }

    private companion object
}
