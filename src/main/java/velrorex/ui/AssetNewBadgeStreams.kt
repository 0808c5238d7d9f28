package velrorex.ui

import app.callbacks2.CallbackAdapter2
import app.callbacks5.LambdaDispatcher
import app.emailconfirm.di.MappingFunction
import app.util.GsonHolder
import com.quavenor.asset.model.newbadge.AssetBadgeData
import com.quavenor.asset.model.newbadge.NewBadgeData
import com.quavenor.asset.repository.AssetNewBadgeRepositoryImpl
import com.quavenor.core.rx.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Scheduler

// What the new-asset labels' stream (SwitchAction's case 2) reads from the repository.

/** Puts the label inputs together: the repository's [AssetNewBadgeRepositoryImpl.seenBadges] combiner. */
val AssetNewBadgeRepositoryImpl.newAssetsCombiner: (Any?, Any?, Any?) -> Any
    get() = { params, tick, userId -> seenBadges(params, tick, userId)!! }

/**
 * The new-asset labels by instrument type for the combined inputs (the "show-new-asset-labels"
 * feature's params, the server's lists of new assets, none while it is off; the tick, the time now
 * in ms; the user): the assets of the lists still active now, labelled by first-commit
 * [LambdaDispatcher] kind 5 (which first-commit [CallbackAdapter2] kind 8 maps the stream with)
 * against the types the user has marked seen ([AssetNewBadgeRepositoryImpl.badgesReplay]). No time
 * of a tutorial shown is kept here, so a list is active within its ttl of its creation.
 */
val AssetNewBadgeRepositoryImpl.newBadgesMapper: (Any?) -> Flowable<Any>
    get() = { key ->
        val (params, now) = key as Triple<*, *, *>
        val gson = GsonHolder.gson()
        val lists = (params as List<*>).map { gson.fromJson(gson.toJsonTree(it), NewBadgeData::class.java) }
            .filter { it.isActive(now as Long, 0L) }
        // The asset ids of each instrument type, a list per list of new assets (MappingFunction kind 5 reads its assets).
        val newAssets = lists.flatMap { MappingFunction(5)(it) as Iterable<*> }.map { it as AssetBadgeData }
            .groupBy({ it.instrument }, { it.assetIds.toList() })
        if (newAssets.isEmpty()) Flowable.just(emptyMap<Any, Any>())
        else badgesReplay.map(CallbackAdapter2(LambdaDispatcher(newAssets, 5), 8))
    }

/** The scheduler that results are observed on: the main one. */
fun SchedulerProvider.observeScheduler(): Scheduler = mainScheduler()
