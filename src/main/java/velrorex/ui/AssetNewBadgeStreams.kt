package velrorex.ui

import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.asset.repository.AssetNewBadgeRepositoryImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Scheduler

// What the new-asset labels' stream (SwitchAction's case 2) reads from the repository.

/** Puts the label inputs together: the repository's [AssetNewBadgeRepositoryImpl.seenBadges] combiner. */
val AssetNewBadgeRepositoryImpl.newAssetsCombiner: (Any?, Any?, Any?) -> Any
    get() = { enabled, tick, userId -> seenBadges(enabled, tick, userId)!! }

/**
 * The new-asset labels by instrument type for the combined inputs (whether labels are enabled,
 * the tick, the user): none while disabled; else the new assets less the types the user has
 * marked seen ([AssetNewBadgeRepositoryImpl.badgesReplay]). This code holds no source of new asset
 * ids, so each type's set is empty.
 */
val AssetNewBadgeRepositoryImpl.newBadgesMapper: (Any?) -> Flowable<Any>
    get() = { key ->
        if ((key as Triple<*, *, *>).first != true) {
            Flowable.just(emptyMap<Any, Any>())
        } else {
            val newAssets = emptyMap<InstrumentType, List<Int>>()
            badgesReplay.map { seen ->
                // Each new asset is labelled; the label shows while its type is not marked seen.
                newAssets.mapValues { (type, ids) -> ids.toSet().associateWith { AssetNewBadge(true, type !in (seen as Set<*>)) } }
            }
        }
    }

/** The scheduler that results are observed on: the main one. */
fun SchedulerProvider.observeScheduler(): Scheduler = mainScheduler()
