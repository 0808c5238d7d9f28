package com.quavenor.hor.managers.tab

import android.util.SparseArray
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.binary.BinaryOption
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The trade room's open chart tabs, keyed by tab id (the id of the tab's view in the spinner), and
 * the selected one. They are saved to shared preferences (by app.trade.ui.TabTask), once
 * [debouncer] lets a save through.
 */
class TabHelper {

    /** The open tabs by tab id, in ascending id order. */
    @JvmField
    val tabs = SparseArray<Tab>()

    /** The open tabs, in ascending id order, as a list. */
    fun getTabs(): ArrayList<Tab> = synchronized(this) { (0 until tabs.size()).mapTo(ArrayList()) { tabs.valueAt(it) } }

    /** The same array as [tabs], read by id. */
    val tabsById: SparseArray<Tab> get() = tabs

    /** The id of the selected tab; meaningful only while [hasSelection]. */
    var selectedTabId: Int = -1
        private set

    val hasSelection: Boolean get() = selectedTabId != -1 && tabs.get(selectedTabId) != null

    /** The index of the selected tab in [tabs], published after each change to a tab. */
    val indexSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /** Changes the expiration of the selected tab's instrument. */
    val expirationUpdater = ExpirationUpdater()

    /** Delays the save of the tabs, so that several changes in a row are written once. */
    val debouncer = Debouncer()

    private val configProcessor = PublishProcessor.create<Unit>().toSerialized()
    private val tabProcessor = BehaviorProcessor.create<Tab>().toSerialized()

    /** Emits each time a tab's chart settings or asset change ([refresh]). */
    val configChanges: Flowable<Unit> get() = configProcessor

    /** The selected tab: the current one, then each newly selected one. */
    val tabChanges: Flowable<Tab> get() = tabProcessor

    /** The selected tab, or null when none is. */
    @get:JvmName("currentTabValue")
    val currentTab: Tab? get() = synchronized(this) { if (hasSelection) tabs.get(selectedTabId) else null }

    fun currentTab(): Tab? = currentTab

    fun getCurrentTab(): Tab? = currentTab

    fun getCurrentTabId(): Int? = currentTab?.getTabId()

    /** The asset shown in the selected tab. */
    fun currentAsset(): Asset? = currentTab?.asset

    fun currentIndex(): Int = synchronized(this) { if (hasSelection) tabs.indexOfKey(selectedTabId) else -1 }

    fun getTab(tabId: Int): Tab? = synchronized(this) { tabs.get(tabId) }

    fun findTab(tabId: Int): Tab? = getTab(tabId)

    /**
     * The open tab that trades [instrument]; when none does, a new tab for it, which is opened only
     * when [add] is set. [instrument] must be given (callers check it before).
     */
    fun findTab(instrument: Instrument?, add: Boolean): Tab {
        requireNotNull(instrument) { "No instrument to find a tab for" }
        synchronized(this) {
            for (i in 0 until tabs.size()) {
                val tab = tabs.valueAt(i)
                if (tab.instrumentId == instrument.id && tab.instrumentType == instrument.type) return tab
            }
        }
        val tab = Tab(instrument.type, instrument.id)
        Tab.prepare(tab)
        if (add) addTab(tab)
        return tab
    }

    /**
     * Shows [asset] in a tab: the open tab that shows it, or a new one; selects it when [select]. An invest asset that
     * the invest list gives as a plain one is taken as the invest asset it is (as [app.callbacks4.InvestInstrumentAction]
     * takes the service's changes of it), which alone the invest instrument manager trades.
     */
    fun openAsset(listed: Asset, select: Boolean) {
        val asset = if (listed.instrumentType == InstrumentType.INVEST_INSTRUMENT && listed !is InvestAsset) with(listed) {
            InvestAsset(assetId, name, ticker, image, precision, assetType, isEnabled, isSuspended, getSchedule())
        } else listed
        val tab = synchronized(this) {
            var found: Tab? = null
            for (i in 0 until tabs.size()) {
                val t = tabs.valueAt(i)
                if (t.assetId == asset.assetId && t.instrumentType == asset.instrumentType) found = t
            }
            found
        } ?: Tab(asset.instrumentType, newInstrumentId(asset)).also {
            Tab.setAsset(asset, it, it.instrumentId)
            Tab.prepare(it)
            addTab(it)
        }
        if (select) selectTab(tab)
    }

    /**
     * The id of a new instrument of [asset], made and kept by the manager of the asset's type
     * ([InstrumentManager.managers]); a new id of no kept instrument when that manager can't trade
     * the asset (as one listed without its trading data). The CFD manager trades instrument assets:
     * a CFD, forex or crypto asset listed as a plain one is handed to it as one.
     */
    private fun newInstrumentId(asset: Asset): UUID =
        runCatching {
            val manager = InstrumentManager.managers.get(asset.instrumentType)
            manager.createInstrument(if (manager is CfdInstrumentManager) BinaryOption.instrumentAssetOf(asset) else asset).blockingGet().id
        }.getOrElse { UUID.randomUUID() }

    private fun addTab(tab: Tab) {
        synchronized(this) { tabs.put(tab.getTabId(), tab) }
        persist(tab)
    }

    fun selectTab(tab: Tab?) {
        if (tab == null) return
        synchronized(this) {
            if (tabs.get(tab.getTabId()) == null) return
            selectedTabId = tab.getTabId()
        }
        tabProcessor.onNext(tab)
        indexSubject.onNext(currentIndex())
        debouncer.delay(0L)
    }

    /**
     * Closes the tab, and the manager of its instrument's type forgets the instrument ([InstrumentManager.reset]);
     * when it was selected, nothing is selected until [selectTab].
     */
    fun closeTab(tabId: Int) {
        val tab = synchronized(this) {
            tabs.get(tabId).also {
                tabs.remove(tabId)
                if (selectedTabId == tabId) selectedTabId = -1
            }
        }
        if (tab != null) runCatching {
            InstrumentManager.managers.get(tab.instrumentType).reset(tab.instrumentId, tab.instrumentType).onErrorComplete().subscribe()
        }
        indexSubject.onNext(currentIndex())
        debouncer.delay(0L)
    }

    /** Tells the chart that the selected tab now shows the asset [activeId]. */
    fun onAssetChanged(activeId: Int) {
        val tab = currentTab
        if (tab != null && tab.activeId == activeId) tabProcessor.onNext(tab)
        refresh()
    }

    /** Keeps [tab] among the open tabs; the save itself waits for [debouncer]. */
    fun persist(tab: Tab) {
        synchronized(this) {
            if (tab.getTabId() != 0 && tabs.get(tab.getTabId()) !== tab) tabs.put(tab.getTabId(), tab)
        }
    }

    /** Tells [configChanges] observers to read the tabs again. */
    fun refresh() {
        configProcessor.onNext(Unit)
    }

    /**
     * Runs a save of the tabs ([app.trade.ui.TabTask] of kind 1) on the main thread once no new [delay]
     * has come for the given time; the save writes the tabs as they are when it runs.
     */
    inner class Debouncer {
        private val debouncer = app.util.Debouncer(app.trade.ui.TabTask(this@TabHelper, 1))
        private val main = android.os.Handler(android.os.Looper.getMainLooper())

        @Synchronized
        fun delay(millis: Long) {
            main.removeCallbacks(debouncer.timer)
            debouncer.scheduled = true
            main.postDelayed(debouncer.timer, millis)
        }
    }

    /** The chart settings of one tab: the ChartType's ordinal and the candle size in seconds. */
    class ChartSettings {
        @JvmField
        var chartType: Int = 0

        @JvmField
        var candleSize: Int = 60
    }

    /** One open chart tab: the instrument traded in it, its asset and its chart settings. */
    class Tab(instrumentType: InstrumentType, instrumentId: UUID) {

        @get:JvmName("instrumentTypeValue")
        var instrumentType: InstrumentType = instrumentType
            private set

        @get:JvmName("instrumentIdValue")
        var instrumentId: UUID = instrumentId
            private set

        /** The tab's asset; null until [setAsset]. */
        var asset: Asset? = null
            private set

        /** The tab's id, given when it is opened. */
        var id: Int = 0
            private set

        /** Set by [configure]: the tab is to be shown as soon as it is prepared. */
        var active: Boolean = false
            private set

        /** False after [invalidate], until the next [refresh]. */
        @Transient
        var valid: Boolean = false
            private set

        val chartSettings = ChartSettings()

        var alternativeColors: Boolean = false
        var primaryTabOption: Boolean = false
        var secondaryTabOption: Boolean = false

        fun getInstrumentType(): InstrumentType = instrumentType

        fun getInstrumentId(): UUID = instrumentId

        @get:JvmName("idStringValue")
        val idString: String get() = id.toString()

        fun getIdString(): String = idString

        /** What tells tabs apart among the instrument selector's tabs. */
        val key: String get() = "$instrumentType:$instrumentId"

        val assetId: Int get() = asset?.assetId ?: -1

        @get:JvmName("activeIdValue")
        val activeId: Int get() = assetId

        fun getActiveId(): Int = activeId

        fun getTabId(): Int = id

        /** Marks the tab up to date and tells the helper's observers. */
        fun refresh() = refresh(this, true, null)

        fun tabId(): Int = id

        /** The id of the tab's view in the spinner: the tab id. */
        fun spinnerId(): Int = id

        /** The tab's position among the open tabs, or -1 when it is not open. */
        val index: Int get() = getInstance().tabs.indexOfKey(id)

        fun chartConfig(): ChartSettings = chartSettings

        fun setChartTypeAndCandleSize(chartType: Int, candleSize: Int) {
            chartSettings.chartType = chartType
            chartSettings.candleSize = candleSize
        }

        override fun toString(): String = "Tab(id=$id, instrumentType=$instrumentType, assetId=$assetId)"

        companion object {
            private val nextId = AtomicInteger(1)

            @JvmStatic
            fun assetIdOf(tab: Tab): Int = tab.assetId

            @JvmStatic
            fun activeIdOf(tab: Tab): Int = tab.activeId

            @JvmStatic
            fun instrumentTypeOf(tab: Tab): InstrumentType = tab.instrumentType

            @JvmStatic
            fun setAsset(asset: Asset, tab: Tab, instrumentId: UUID) {
                tab.asset = asset
                tab.instrumentType = asset.instrumentType
                tab.instrumentId = instrumentId
            }

            @JvmStatic
            fun invalidate(tab: Tab) {
                tab.valid = false
            }

            /** Marks the tab up to date with [asset] (when given) and tells the helper's observers when [notify]. */
            @JvmStatic
            fun refresh(tab: Tab, notify: Boolean, asset: Asset?) {
                if (asset != null) tab.asset = asset
                tab.valid = true
                if (notify) getInstance().refresh()
            }

            /** What the instrument selector keeps for the tab. */
            @JvmStatic
            fun getParams(tab: Tab): Map<String, Any?> = mapOf(
                "instrument_type" to tab.instrumentType,
                "instrument_id" to tab.instrumentId,
                "asset_id" to tab.assetId,
            )

            @JvmStatic
            fun configure(tab: Tab, active: Boolean, instrumentType: InstrumentType) {
                tab.active = active
                tab.instrumentType = instrumentType
            }

            /** Gives the tab its id, once. */
            @JvmStatic
            fun prepare(tab: Tab) {
                if (tab.id == 0) tab.id = nextId.getAndIncrement()
            }
        }
    }

    companion object {
        const val TAG = "TabHelper"

        /** The most tabs that can be open at once. */
        const val MAX_TABS = 10

        private val shared by lazy { TabHelper() }

        @JvmStatic
        fun getInstance(): TabHelper = shared
    }
}
