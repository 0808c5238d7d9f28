package com.quavenor.zenmerio.tools

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.chart.ChartTemplate
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.zenmerio.lambdas.PopupLiveDataObserver
import app.zenmerio.lambdas.ToolsEvent
import app.zenmerio.ui.ViewBindingOwner
import chartsettings.ChartSettingItem
import com.quavenor.core.data.model.chart.ChartColor
import com.quavenor.core.microservices.trading.response.asset.Asset
import android.util.Log
import com.quavenor.zenmerio.ChartIndicatorManager
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.processors.BehaviorProcessor
import events.TextEvent
import messages.TextMessage

/** The view model of the chart tools screen (indicators, figures and templates). */
class ToolsViewModel : ViewModel() {

    /** The tools the user picked, each in turn, for the chart to add. */
    val toolEvents = MutableLiveData<tools.ToolSelected>()

    /** Whether the tools list is in search mode; false until the user starts a search. */
    val isSearch = MutableLiveData(false)

    /** The text typed into the search field, the latest one kept for new subscribers. */
    val searchQuery: BehaviorProcessor<CharSequence> = BehaviorProcessor.createDefault("")

    /** The same as [searchQuery]: each query typed, which the tool lists are filtered by. */
    val stateUpdates: BehaviorProcessor<CharSequence>
        get() = searchQuery

    /** The asset on the chart that the tools are for; null until the chart sets it. */
    @JvmField
    var activeAsset: Asset? = null

    /** The delegates whose views are the pages of the screen's tabs, in tab order; unset until the screen sets them. */
    val pages = MutableLiveData<List<ViewBindingOwner<*>>>()

    /** The switches of the chart settings list, in the order shown. */
    val settingsLiveData = MutableLiveData<List<ChartSettingItem>>()

    /** Signals for the screen's view, such as [ToolsEvent]. */
    @JvmField
    val events = MutableLiveData<ToolsEvent>()

    /** The user's chart templates, as the templates list shows them. */
    val templates = MutableLiveData<List<Any?>>()

    /** Whether the chart compares assets (true) or shows its crosshair (false). */
    val compareMode = MutableLiveData(false)

    /**
     * The key the chart's indicators are kept under in [ChartIndicatorManager]: the id of the
     * [activeAsset], or "all" while they apply to every asset or no asset is set.
     */
    val indicatorsKey: String
        get() = activeAsset?.takeUnless { ChartIndicatorManager.shouldApplyToAll() }?.assetId?.toString() ?: "all"

    /** Messages for the user, such as a failed template deletion. */
    val messageEvent = MutableLiveData<TextMessage>()

    /** The message shown when exporting the chart's tools failed. */
    val exportError = MutableLiveData<TextEvent>()

    /** Whether the tools list is in its selection mode (clear-all tapped, awaiting confirm or cancel). */
    val selectionMode = MutableLiveData(false)

    /** The selection in the tools list; its source remembers the latest one, so it can be sent again. */
    val selectionRelay = SelectionRelay(PopupLiveDataObserver(), MutableLiveData())

    /** The selection in the tools list: the same relay as [selectionRelay]. */
    val selection: SelectionRelay
        get() = selectionRelay

    /** A selection kept in [liveData]; [source] observes it for as long as the model lives. */
    class SelectionRelay(val source: Observer<Any?>, val liveData: MutableLiveData<Any?>) {
        init {
            liveData.observeForever(source)
        }

        /** Clears the selection: nothing is selected afterwards. */
        fun reset() {
            liveData.postValue(null)
        }
    }

    /** The rows of the indicators active on the chart ([mapActive]). */
    val activeIndicators = MutableLiveData<List<ActiveItem>>()

    /** How many indicators are active on the chart. */
    val activeCount = MutableLiveData<Int>()

    /** Whether no indicator is active on the chart. */
    val noActiveIndicators = MutableLiveData<Boolean>()

    /** The screen of the tools shown now; null before one is shown. */
    val currentScreen = MutableLiveData<ToolsScreen?>()

    /** The screen asked to be shown next; null asks to leave the one shown. */
    val screenRequest = MutableLiveData<ToolsScreen?>()

    /** The same as [currentScreen]. */
    val screen: MutableLiveData<ToolsScreen?>
        get() = currentScreen

    /** The same as [screenRequest]: posting null closes the screen shown. */
    val closeScreen: MutableLiveData<ToolsScreen?>
        get() = screenRequest

    /** How many template rows the last pass over the templates made anew ([map]). */
    val mappedCount = MutableLiveData<Int>()

    /** The rows of the templates list; [toolitems.EmptyToolItem] alone when there are none. */
    val toolItems = MutableLiveData<List<Any?>>()

    /** Every indicator kind that may be put on the chart, as the screen's loader sets them; empty until then. */
    val allIndicators = MutableLiveData<List<com.quavenor.zenmerio.model.indicator.MetaIndicator>>(emptyList())

    /** The rows of the search: an [IndicatorItem] of each of [allIndicators] whose name matches the latest [searchQuery]. */
    private val searchResults = androidx.lifecycle.MediatorLiveData<List<Any?>>()

    /** Follows [searchQuery] for [searchResults]; ended when the model is cleared. */
    private val searchSubscription: io.reactivex.disposables.Disposable

    init {
        searchResults.addSource(allIndicators) { updateSearchResults() }
        searchResults.addSource(activeIndicators) { updateSearchResults() }
        searchSubscription = searchQuery.subscribe { updateSearchResults() }
    }

    private fun updateSearchResults() {
        val query = searchQuery.value ?: ""
        val active = activeIndicators.value.orEmpty().map { it.indicator.meta }
        val items = allIndicators.value.orEmpty().map { meta ->
            IndicatorItem(meta, query, meta in active, true, true)
        }
        searchResults.value = search(items, query)
    }

    /** The rows of the indicators list of [source], again on each change. */
    fun indicators(source: app.indicators.IndicatorsSource): androidx.lifecycle.LiveData<List<Any?>> =
        when (source) {
            app.indicators.IndicatorsSource.SEARCH -> searchResults
        }

    /** Follows the chart's indicators of [activeAsset] for [activeIndicators]; replaced on each [showIndicatorsOf]. */
    private var activeIndicatorsSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Makes [asset] (the asset of the room's tab shown; null for none) the [activeAsset] and follows
     * the chart's indicators kept for it ([indicatorsKey]): those kept now, then each change of that
     * key, handed to the first-commit consumer of the active indicators (ConsumerAdapter 1); an
     * error is logged ([app.zenmerio.lambdas.ToolsErrorLogger]). With them, the user's templates
     * ("get-templates", SwitchFunction2 kind 10, against the catalogue [allIndicators]) make the
     * rows of the templates list ([toolItems], [app.zenmerio.lambdas.ToolsStateCombiner]).
     */
    fun showIndicatorsOf(asset: Asset?) {
        activeAsset = asset
        val key = indicatorsKey
        activeIndicatorsSubscription?.dispose()
        val indicators = ChartIndicatorManager.changes
            .filter { it.key == key }
            .map { it.indicators }
            .startWith(io.reactivex.Flowable.fromCallable { ChartIndicatorManager.state[key].orEmpty() })
            .map { it.filterIsInstance<ChartIndicator>() }
        val templates = app.dispatch.SwitchFunction2(10)
            .invoke(com.quavenor.zenmerio.ChartIndicator2(allIndicators.value.orEmpty(), key)) as io.reactivex.Flowable<*>
        val unlicensed = io.reactivex.Flowable.just(false)
        activeIndicatorsSubscription = io.reactivex.disposables.CompositeDisposable(
            indicators.subscribe(app.callbacks6.ConsumerAdapter(this, 1), app.zenmerio.lambdas.ToolsErrorLogger()),
            io.reactivex.Flowable.combineLatest(templates, indicators, unlicensed, unlicensed,
                app.zenmerio.lambdas.ToolsStateCombiner(this, AtomicInteger(), ArrayMap<Any, Any>()))
                .subscribe(Functions.emptyConsumer(), app.zenmerio.lambdas.ToolsErrorLogger()),
        )
    }

    override fun onCleared() {
        activeIndicatorsSubscription?.dispose()
        searchSubscription.dispose()
        super.onCleared()
    }

    /** The row of an [indicator] active on the chart. */
    data class ActiveItem(val indicator: ChartIndicator)

    /**
     * The row of a chart [template]: whether the user may apply it ([enabled]), with the chart's
     * active [indicators] and [figures] beside it.
     */
    data class TemplateItem(
        val template: ChartTemplate,
        val enabled: Boolean,
        val indicators: List<ChartIndicator>,
        val figures: List<ChartIndicator>,
    ) : app.adapter.AdapterItem {
        /** A tool row of the list (item_zenmerio), the template's id its identity. */
        override val layoutRes get() = com.quavenor.R.layout.item_zenmerio
        override val id: Any get() = template.id
        override val stableId get() = template.id
    }

    /** The indicator kind ([meta]) whose instances on the chart the tools list shows beneath it. */
    data class ExpandedMeta(val meta: com.quavenor.zenmerio.model.indicator.MetaIndicator)

    /** What the indicators list is shown for: the search [query] typed (empty when none). */
    data class ToolsState(val query: CharSequence = "")

    /**
     * The row of the indicator [meta] in the indicators list: whether it is on the chart
     * ([isActive]), whether it is among the indicators shown in the list ([isListed]), and whether
     * it may be added ([isEnabled]); [query] is the search it is shown for.
     */
    data class IndicatorItem(
        val meta: com.quavenor.zenmerio.model.indicator.MetaIndicator,
        val query: CharSequence,
        val isActive: Boolean,
        val isListed: Boolean,
        val isEnabled: Boolean,
    )

    /** Posted on the app's bus once a chart template has been applied to the current tab. */
    class InstrumentSelectedEvent

    /** For each [ChartColor] ordinal, 1 for the colours shown with the alternative scheme, else 0. */
    object ChartColorMapping {
        @JvmField
        val `$SwitchMap$com$quavenor$core$data$model$chart$ChartColor`: IntArray =
            IntArray(ChartColor.values().size).also { it[ChartColor.ALTERNATIVE.ordinal] = 1 }
    }

    companion object {
        /** The tag of this screen's log lines. */
        const val TAG = "ToolsViewModel"

        /** The rows a tools list shows when it has none of its own: the placeholder row alone, as the templates list does. */
        @JvmField
        val DEFAULT_TOOLS: List<Any?> = listOf(toolitems.EmptyToolItem)

        /** What runs when saving the indicators completes: nothing more (first-commit EmptyToolsAction). */
        @JvmField
        val emptyAction: Action = app.zenmerio.lambdas.EmptyToolsAction()

        /** Logs an error of saving the indicators. */
        @JvmField
        val errorConsumer: Consumer<Throwable> = Consumer { Log.e(TAG, "Unable to save indicators", it) }

        /**
         * The [tools] whose name holds [query] (ignoring case), in their order; an empty query
         * keeps them all. An indicator row is named by its indicator kind.
         */
        @JvmStatic
        fun search(tools: List<*>, query: CharSequence): List<Any?> {
            if (query.isEmpty()) return tools.toList()
            return tools.filter { tool ->
                val name = when (tool) {
                    is IndicatorItem -> tool.meta.displayName()
                    is com.quavenor.zenmerio.model.indicator.MetaIndicator -> tool.displayName()
                    is ActiveItem -> tool.indicator.meta.displayName()
                    is ChartIndicator -> tool.meta.displayName()
                    else -> tool.toString()
                }
                name.contains(query, ignoreCase = true)
            }
        }

        /** The row of an indicator active on the chart. */
        @JvmStatic
        fun mapActive(indicator: ChartIndicator): ActiveItem = ActiveItem(indicator)

        /**
         * The row of [template]; a row equal to the one kept in [cache] under the template's id is
         * reused, and each row made anew adds one to [counter].
         */
        /**
         * The rows of the indicators list: the [items] (a sequence or an iterable of rows, or of
         * indexed rows, in the order given), with the indicators on the chart ([indicators]) whose
         * kind is the [expanded] one right after that kind's row. [mapper] and [others] are the
         * mapping the rows were made by and the kinds listed besides; they change no row.
         */
        @JvmStatic
        fun mapToSortedList(
            items: Any,
            expanded: ExpandedMeta?,
            mapper: app.chartmeta.MetaIndicatorMapper,
            others: List<com.quavenor.zenmerio.model.indicator.MetaIndicator>,
            indicators: List<ChartIndicator>,
        ): List<Any?> {
            val rows = when (items) {
                is Sequence<*> -> items.toList()
                is Iterable<*> -> items.toList()
                else -> listOf(items)
            }.map { if (it is IndexedValue<*>) it.value else it }
            if (expanded == null) return rows
            val result = ArrayList<Any?>(rows.size + indicators.size)
            for (row in rows) {
                result.add(row)
                if (row == expanded.meta) result.addAll(indicators.filter { it.meta == expanded.meta })
            }
            return result
        }

        /**
         * The row of [meta] for the list in [state]: active when [active] holds it, listed when
         * [indicators] does; [enabled] tells whether it may be added.
         */
        @JvmStatic
        fun createItem(
            meta: com.quavenor.zenmerio.model.indicator.MetaIndicator,
            state: ToolsState,
            indicators: List<com.quavenor.zenmerio.model.indicator.MetaIndicator>,
            active: List<com.quavenor.zenmerio.model.indicator.MetaIndicator>,
            enabled: Boolean,
        ): IndicatorItem = IndicatorItem(meta, state.query, meta in active, meta in indicators, enabled)

        @JvmStatic
        fun map(
            template: ChartTemplate,
            hasLicense: Boolean,
            indicators: List<ChartIndicator>,
            figures: List<ChartIndicator>,
            cache: ArrayMap<*, *>,
            counter: AtomicInteger,
        ): TemplateItem {
            @Suppress("UNCHECKED_CAST")
            val rows = cache as ArrayMap<Any?, Any?>
            val item = TemplateItem(template, hasLicense, indicators, figures)
            val kept = rows[template.id]
            if (kept == item) return kept as TemplateItem
            rows[template.id] = item
            counter.incrementAndGet()
            return item
        }
    }
}
