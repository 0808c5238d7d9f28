package com.quavenor.core.gl

/**
 * A window of the app's chart, holding one tab per instrument shown. Once recycled it holds
 * nothing and is not used again.
 */
open class ChartWindow {
    /** The tabs shown, in the order they were added. */
    val tabs = mutableListOf<Any>()

    /** True once [recycle] has released the window. */
    var isRecycled: Boolean = false
        private set

    /** Whether the tabs show the high and low of the visible range. */
    var isHighLowVisible: Boolean = true
        private set

    fun tabSetHighLowVisible(visible: Boolean) {
        isHighLowVisible = visible
    }

    /** The traders' mood arrangement mode of the chart, as last set; off until set. */
    var isTradersMoodArranged: Boolean = false
        private set

    fun setTradersMoodArrangementMode(arranged: Boolean) {
        isTradersMoodArranged = arranged
    }

    /** Whether the chart shows other traders' live deals ([setPelneRaEnabled]). */
    var pelneRaShown: Boolean = false
        private set

    fun setPelneRaEnabled(enabled: Boolean) {
        pelneRaShown = enabled
    }

    /** Whether the chart shows the traders' mood, as last set; off until set. */
    var isTradersMoodEnabled: Boolean = false
        private set

    fun setTradersMoodEnabled(enabled: Boolean) {
        isTradersMoodEnabled = enabled
    }

    /** The last bid and ask shown for each instrument symbol. */
    val bidAsk: MutableMap<String, Pair<Double, Double>> = mutableMapOf()

    /** Shows [bid] and [ask] as the latest quote of the instrument [symbol]. */
    fun setBidAsk(symbol: String, bid: Double, ask: Double) {
        bidAsk[symbol] = bid to ask
    }

    /** The image shown for each asset, by the asset's active id, as last set. */
    val rawImages: MutableMap<String, android.graphics.Bitmap> = mutableMapOf()

    /** Shows [image] as the image of the asset whose active id is [activeId]. */
    fun setRawImageByActiveId(activeId: String, image: android.graphics.Bitmap) {
        rawImages[activeId] = image
    }

    /** Shows [tab] in this window, after the tabs it holds. */
    fun addTab(tab: Any) {
        tabs.add(tab)
    }

    fun removeAllTabs() {
        tabs.clear()
    }

    fun recycle() {
        removeAllTabs()
        isRecycled = true
    }

    /** How much the chart's drawing is scaled (1 draws at its own size). */
    var scaleFactor: Float = 1f
        private set

    fun commonSetScaleFactor(factor: Float) {
        scaleFactor = factor
    }

    /** The chart's minimal right offset per tab id, as last set. */
    val chartMinRightOffsets: MutableMap<String, Double> = mutableMapOf()

    /** Sets how far right of the last candle the chart of tab [tabId] keeps at least. */
    fun setChartMinRightOffset(tabId: String, offset: Double) {
        chartMinRightOffsets[tabId] = offset
    }

    /** The time scale bar's x offset and its left, right and bottom padding, as last set. */
    var timeScaleBarXOffsetAndPadding: DoubleArray = DoubleArray(4)
        private set

    fun setTimeScaleBarXOffsetAndPadding(xOffset: Double, left: Double, right: Double, bottom: Double) {
        timeScaleBarXOffsetAndPadding = doubleArrayOf(xOffset, left, right, bottom)
    }

    /** 1 while the user has not yet made a first sell deal on the chart, 0 after. */
    var firstDOSellExperience: Int = 1
        private set

    fun setFirstDOSellExperience(value: Int) {
        firstDOSellExperience = value
    }

    /** The format the chart shows profits in (a currency mask such as "$%s"), as last set. */
    var profitMaskText: String = "%s"
        private set

    fun setProfitMaskText(mask: String) {
        profitMaskText = mask
    }

    /** The worth in dollars of the currency that the chart's profits are in, as last set. */
    var dollarRate: Double = 1.0
        private set

    fun setDollarRate(rate: Double) {
        dollarRate = rate
    }

    /** The server's time as the chart last got it, in seconds. */
    var serverTime: Double = 0.0
        private set

    /** Sets the server's time, in seconds, that the chart's time scale follows. */
    fun setServerTime(seconds: Double) {
        serverTime = seconds
    }

    /**
     * A candle as the chart got it: its [id], [size] in seconds, its [from]-[to] span and the time
     * [at] of its last quote, its open, close, low, high and volume, and the same prices on the
     * ask and bid sides.
     */
    class Value(
        val id: Long, val size: Int, val from: Long, val to: Long, val at: Long,
        val open: Double, val close: Double, val min: Double, val max: Double, val volume: Double,
        val askOpen: Double, val askClose: Double, val askMin: Double, val askMax: Double,
        val bidOpen: Double, val bidClose: Double, val bidMin: Double, val bidMax: Double,
    )

    /** The candles the chart was given, by candle id; a later one with the same id replaces it. */
    private val values = LinkedHashMap<Long, Value>()

    /** The candles the chart was given, in the order of their ids' first arrival. */
    fun values(): List<Value> = values.values.toList()

    /** Hands the chart a candle (see [Value]); it replaces the one with the same [id]. */
    fun addValueTimeId(
        id: Long, size: Int, from: Long, to: Long, at: Long,
        open: Double, close: Double, min: Double, max: Double, volume: Double,
        askOpen: Double, askClose: Double, askMin: Double, askMax: Double,
        bidOpen: Double, bidClose: Double, bidMin: Double, bidMax: Double,
    ) {
        values[id] = Value(
            id, size, from, to, at, open, close, min, max, volume,
            askOpen, askClose, askMin, askMax, bidOpen, bidClose, bidMin, bidMax,
        )
    }

    /**
     * A price movement signal shown on a tab: the asset ([activeId], its [assetName] and
     * [financeInstrument]), when it came ([time]) and ended ([expiration]) and how long it ran
     * ([duration]), the quote it reached ([value]) and its [change], its [type] and [valueText] as
     * the signals list writes them, and whether it is [highlighted].
     */
    class SignalMark(
        val activeId: Int, val time: Long, val expiration: Long, val value: Double, val change: Double,
        val assetName: String, val type: String, val valueText: String, val highlighted: Boolean,
        val duration: Long, val financeInstrument: String,
    )

    /** The signal shown on each tab, by tab index; a later one replaces it. */
    private val signals = HashMap<Int, SignalMark>()

    /** The signal shown on tab [tabIndex], if any. */
    fun tabSignal(tabIndex: Int): SignalMark? = signals[tabIndex]

    /** Shows a price movement signal on tab [tabIndex] (see [SignalMark]). */
    fun tabShowSignal(
        tabIndex: Int, activeId: Int, time: Long, expiration: Long, value: Double, change: Double,
        assetName: String, type: String, valueText: String, highlighted: Boolean, duration: Long,
        financeInstrument: String,
    ) {
        signals[tabIndex] = SignalMark(
            activeId, time, expiration, value, change, assetName, type, valueText, highlighted, duration, financeInstrument,
        )
    }

    /** The expiration shown on a tab: its time, the deadline of buying into it and its period, in seconds. */
    class Expiration(val time: Long, val deadline: Double, val period: Double)

    /** The expiration shown on each tab, by tab id. */
    private val expirations = HashMap<String, Expiration>()

    /** Shows on [tabId] the expiration at [time], with its [deadline] and [period], in seconds. */
    fun tabSetExpirationTime(tabId: String, time: Long, deadline: Double, period: Double) {
        expirations[tabId] = Expiration(time, deadline, period)
    }

    /** How each tab picks its strike (the ordinal of the instrument's strike selection mode), by tab id. */
    private val strikesSelectionModes = HashMap<String, Int>()

    fun tabSetStrikesSelectionMode(tabId: String, mode: Int) {
        strikesSelectionModes[tabId] = mode
    }

    /** The strike selected on each tab (its id; empty when none is), by tab id. */
    private val selectedStrikes = HashMap<String, String>()

    /** Marks on [tabId] the strike [strikeId] as the selected one. */
    fun tabSetSelectedStrike(tabId: String, strikeId: String) {
        selectedStrikes[tabId] = strikeId
    }

    /** The same for the tab keyed by the id of the instrument it trades. */
    fun tabSetSelectedStrike(tabId: java.util.UUID, strikeId: String) = tabSetSelectedStrike(tabId.toString(), strikeId)

    /** An indicator drawn on a tab: its [config] as the chart reads it and whether it is [visible]. */
    class Instrument(val config: String, val visible: Boolean)

    /** The indicators drawn on each tab, by tab id and then indicator id. */
    private val instruments = HashMap<String, LinkedHashMap<Int, Instrument>>()

    /** The indicator last selected on each tab. */
    private val selectedInstruments = HashMap<String, Int>()

    /** Draws the indicator [id] on [tabId] with [config], shown when [visible]. */
    fun instrumentAdd(tabId: String, id: Int, config: String, visible: Boolean) {
        instruments.getOrPut(tabId) { LinkedHashMap() }[id] = Instrument(config, visible)
    }

    /** Redraws the indicator [id] on [tabId] with its new [config], shown. */
    fun instrumentUpdate(tabId: String, id: Int, config: String) {
        val tab = instruments[tabId] ?: return
        if (tab.containsKey(id)) tab[id] = Instrument(config, true)
    }

    /** Shows the indicator [id] on [tabId] when [visible], hides it otherwise. */
    fun instrumentHide(tabId: String, id: Int, visible: Boolean) {
        val tab = instruments[tabId] ?: return
        val instrument = tab[id] ?: return
        tab[id] = Instrument(instrument.config, visible)
    }

    fun instrumentRemove(tabId: String, id: Int) {
        instruments[tabId]?.remove(id)
        if (selectedInstruments[tabId] == id) selectedInstruments.remove(tabId)
    }

    /** Makes the indicator [id] the selected one of [tabId]. */
    fun instrumentSelect(tabId: String, id: Int) {
        selectedInstruments[tabId] = id
    }

    fun containsInstrument(tabId: String, id: Int): Boolean = instruments[tabId]?.containsKey(id) == true

    private val features = HashMap<String, Boolean>()

    /** Turns the chart's feature [name] on or off. */
    fun setFeatureEnabled(name: String, enabled: Boolean) {
        features[name] = enabled
    }

    /** Whether the chart's feature [name] is on; off until it is set. */
    fun isFeatureEnabled(name: String): Boolean = features[name] ?: false

    /**
     * The pending order line drawn on the chart: at [price], on the call (buy) side when [isCall];
     * [visible] and [selected] as last set.
     */
    class LimitOrder(val price: Double, val isCall: Boolean, val visible: Boolean, val selected: Boolean)

    /** The pending order line last set, if any. */
    var limitOrder: LimitOrder? = null
        private set

    /** Draws the pending order line at [price] ([LimitOrder]). */
    fun setLimitOrder(price: Double, isCall: Boolean, visible: Boolean, selected: Boolean) {
        limitOrder = LimitOrder(price, isCall, visible, selected)
    }

    /** How the trailing option level of each instrument (by instrument id) is drawn. */
    class TrailingLevel {
        /** How far the level is drawn from the price. */
        var diff: Double = 0.0

        /** The ordinal of the level's selection state. */
        var selection: Int = 0

        /** Whether the level takes taps over a wider area. */
        var extendedClickArea: Boolean = false
    }

    /** The trailing option levels drawn, by instrument id. */
    val trailingLevels = HashMap<String, TrailingLevel>()

    private fun trailingLevel(instrumentId: String) = trailingLevels.getOrPut(instrumentId) { TrailingLevel() }

    fun setTrailingDiff(instrumentId: String, diff: Double) {
        trailingLevel(instrumentId).diff = diff
    }

    fun setTrailingLevelSelection(instrumentId: String, selection: Int) {
        trailingLevel(instrumentId).selection = selection
    }

    fun setTrailingExtendedClickArea(instrumentId: String, extended: Boolean) {
        trailingLevel(instrumentId).extendedClickArea = extended
    }
}
