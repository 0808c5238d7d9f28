package com.quavenor.asset.markup

/** Keeps the markups of the assets; [Companion] holds the tag that its log lines carry. */
object MarkupManager {
    /** The markups kept, per asset id. */
    val markups: MutableMap<Int, Any> = java.util.concurrent.ConcurrentHashMap()

    /** The markups kept per instrument type: each type's map replaces the one before. */
    val markupsByType: MutableMap<com.quavenor.core.data.model.InstrumentType, Map<*, *>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * The markups of [instrumentType] that the server gives and changes (first-commit
     * [com.quavenor.asset.repository.ActiveMarkupsCache]), an empty map first. Each map is kept in
     * [markupsByType] (first-commit `ActionFunction` kind 0), and the first spread markup of each
     * asset in it in [markups].
     */
    @Suppress("UNCHECKED_CAST")
    fun getMarkups(instrumentType: com.quavenor.core.data.model.InstrumentType): io.reactivex.Flowable<Map<*, *>> =
        (com.quavenor.asset.repository.ActiveMarkupsCache.markupsCache[instrumentType] as io.reactivex.Flowable<Map<*, *>>)
            .doOnNext(app.functions4.SwitchConsumer(app.functions4.ActionFunction(instrumentType, 0), 0) as io.reactivex.functions.Consumer<Map<*, *>>)
            .doOnNext { kept ->
                for (active in kept.values as Collection<com.quavenor.core.microservices.risks.response.markup.ActiveMarkups>) {
                    active.spreadMarkups().firstOrNull()?.let { markups[active.activeId] = it }
                }
            }

    /**
     * The spread markup kept for [assetId] of [instrumentType], looked up again with each read of
     * the type's markups; empty when none is kept. The markup doesn't change with the expiration.
     */
    fun getMarkup(
        assetId: Int,
        instrumentType: com.quavenor.core.data.model.InstrumentType,
        expirationPeriod: Long,
        expirationType: com.quavenor.core.data.model.ExpirationType,
    ): io.reactivex.Flowable<com.quavenor.core.util.Optional<com.quavenor.core.microservices.risks.response.markup.SpreadMarkup>> =
        getMarkups(instrumentType).map { com.quavenor.core.util.Optional.of(markupIn(it, assetId)) }

    /** The first spread markup of [assetId] in [kept], one type's markups map; null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun markupIn(kept: Map<*, *>, assetId: Int): com.quavenor.core.microservices.risks.response.markup.SpreadMarkup? =
        (kept.values as Collection<com.quavenor.core.microservices.risks.response.markup.ActiveMarkups>)
            .lastOrNull { it.activeId == assetId && it.spreadMarkups().isNotEmpty() }?.spreadMarkups()?.first()

    /** Lets go of the markups kept: of the asset [assetId], or of every asset when null (on logout). */
    fun coolDown(assetId: Int?) {
        if (assetId == null) markups.clear() else markups.remove(assetId)
    }

    /** A plain nested object: Java reads it as `MarkupManager.Companion.INSTANCE`. */
    object Companion {
        const val TAG = "MarkupManager"
    }
}
