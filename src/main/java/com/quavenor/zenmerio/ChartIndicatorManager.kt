package com.quavenor.zenmerio

import com.google.gson.JsonElement
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import io.reactivex.Completable
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.zenmerio.analytics.IndicatorAnalyticsImpl
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

/**
 * Keeps the chart indicators the user added, by key: an asset's key, or "all" for the ones that
 * apply to every asset ([isApplyToAllAssets]). The store is read through [Helper], written through
 * [Editor]; [changes] tells of each key written.
 */
object ChartIndicatorManager {

    private val store = LinkedHashMap<String, List<*>>()

    /** Whether the indicators of one asset apply to all. */
    @Volatile
    var isApplyToAllAssets: Boolean = false

    /** Whether the chart shows the volume. */
    @Volatile
    var isVolumeEnabled: Boolean = false

    /** Whether the chart shows indicators at all, as the chart's settings say. */
    @Volatile
    var indicatorsEnabled: Boolean = true

    /** The indicators kept now, by key: a copy of the store. */
    val state: Map<String, List<*>>
        get() = synchronized(store) { LinkedHashMap(store) }

    /** Keeps the indicators of [state] by their keys and tells [changes] of each key. */
    fun applyState(state: Map<String, List<*>>) {
        synchronized(store) { store.putAll(state) }
        for ((key, indicators) in state) {
            changes.onNext(IndicatorsUpdate(key, indicators))
        }
    }

    /** Each key written, with its indicators. */
    @JvmStatic
    val changes: PublishProcessor<IndicatorsUpdate> = PublishProcessor.create()

    @JvmStatic
    fun shouldApplyToAll(): Boolean = isApplyToAllAssets

    /** The shared ("all") indicators are used for every asset. */
    @JvmStatic
    fun useSharedIndicators(): Boolean = isApplyToAllAssets

    /** Indicators already applied to a chart are applied again only while shared ones are used. */
    @JvmStatic
    fun isReloadAllowed(): Boolean = isApplyToAllAssets

    /** Tells the app's analytics what the user does with the chart's indicators. */
    @JvmStatic
    val indicatorAnalytics: IndicatorAnalyticsImpl = IndicatorAnalyticsImpl(analytics.Analytics)

    /** The open tab [tabId] of the trade screen; an error when no such tab is open. */
    @JvmStatic
    fun loadTab(tabId: Int): Single<TabHelper.Tab> = Single.fromCallable {
        TabHelper.getInstance().getTab(tabId) ?: throw NoSuchElementException("No tab $tabId")
    }

    /** The key the indicators of [tab]'s asset are kept under; "all" while they apply to every asset. */
    private fun keyOf(tab: TabHelper.Tab): String = if (isApplyToAllAssets) "all" else tab.assetId.toString()

    /**
     * Adds an indicator of [meta] with the inputs [params] to the chart of tab [tabId]: it is kept
     * after the ones already there, with the next free id, and [changes] is told. Gives the
     * indicator added.
     */
    @JvmStatic
    fun addIndicator(tabId: Int, meta: MetaIndicator, params: JsonElement): Single<ChartIndicator> =
        loadTab(tabId).map { tab ->
            val key = keyOf(tab)
            val added: ChartIndicator
            val updated: List<*>
            synchronized(store) {
                val current = store[key].orEmpty()
                val nextId = (current.filterIsInstance<ChartIndicator>().maxOfOrNull { it.id } ?: 0) + 1
                added = ChartIndicator(meta, nextId, false, params)
                updated = current + added
                store[key] = updated
                changes.onNext(IndicatorsUpdate(key, updated))
            }
            added
        }

    /**
     * Gives the indicator drawn as [localId] on the chart of tab [tabId] the inputs [params], and
     * tells [changes]; nothing changes when no such indicator is kept.
     */
    @JvmStatic
    fun updateIndicator(tabId: Int, localId: Int, params: JsonElement): Completable =
        loadTab(tabId).flatMapCompletable { tab ->
            Completable.fromAction {
                val key = keyOf(tab)
                val updated: List<*>? = synchronized(store) {
                    val current = store[key].orEmpty()
                    val index = current.indexOfFirst { it is ChartIndicator && it.localId == localId }
                    if (index == -1) {
                        null
                    } else {
                        val old = current[index] as ChartIndicator
                        val changed = old.copy(params = params).also { it.localId = old.localId }
                        current.toMutableList().also { it[index] = changed }.also { store[key] = it }
                            .also { changes.onNext(IndicatorsUpdate(key, it)) }
                    }
                }
            }
        }

    /** An editor of the store, given once when it is subscribed to. */
    @JvmStatic
    fun observeIndicators(): Flowable<Editor> = Flowable.fromCallable { Editor() }

    /** Told of the indicators by key, when they change. */
    interface Callback {
        fun onIndicatorsChanged(indicators: LinkedHashMap<Any?, Any?>?)
    }

    /** The keys that have indicators stored. */
    class IndicatorStore {
        fun names(): Set<String> = synchronized(store) { LinkedHashSet(store.keys) }
    }

    /** Reads and writes the chart indicators stored by key. */
    open class Helper {
        val indicatorStore = IndicatorStore()

        /** The indicators under [key], or null when none were stored. */
        @Suppress("UNCHECKED_CAST")
        fun indicators(key: String): List<ChartIndicator>? = synchronized(store) { store[key] as List<ChartIndicator>? }

        /** The indicators under [key], empty when none were stored. */
        fun load(key: String): List<ChartIndicator> = indicators(key) ?: emptyList()

        fun save(key: String, indicators: List<ChartIndicator>) {
            synchronized(store) { store[key] = indicators }
        }
    }

    /** Writes indicators under a key. */
    class Editor {
        fun put(key: String, indicators: List<*>) {
            synchronized(store) { store[key] = indicators }
        }

        /** What is stored under [key], empty when nothing is. */
        fun value(key: String): List<*> = synchronized(store) { store[key] ?: emptyList<Any?>() }
    }

    /**
     * The indicators stored by key ([entries], the store itself) and the keys taken out of it
     * ([removedKeys]); its users lock it while they change both.
     */
    class Registry {
        val entries: MutableMap<String, List<*>> get() = store

        val removedKeys: MutableSet<String> = LinkedHashSet()

        /** Tells [changes] that [key] has no indicators any more. */
        inner class KeyRemovedAction(val key: String) : Runnable {
            override fun run() {
                changes.onNext(IndicatorsUpdate(key, emptyList<Any?>()))
            }
        }
    }
}
