package com.quavenor.helper

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.tabs.TabInfo
import app.callbacks4.InstrumentEvent
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.UUID

/**
 * Keeps the chart's subscriptions to quotes and candles: every candle handed to [onCandle] is
 * emitted on [quotesStream], and each tab observes the candles of its own asset ([observeTab]).
 */
class ChartSubscriptionsHelper {

    private val candles = PublishProcessor.create<Candle>().toSerialized()

    /** The chart window the subscriptions feed. */
    val chartWindow: ChartWindow = ChartWindow()

    /** The instruments of the charted tabs, each through the manager of its own type. */
    val instrumentManager: InstrumentManager = object : InstrumentManager {
        override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
            InstrumentManager.managers.get(instrumentType).findInstrument(id, instrumentType)

        override fun loadInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
            InstrumentManager.managers.get(instrumentType).loadInstrument(id, instrumentType)

        override fun observeInstrumentUpdates(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
            InstrumentManager.managers.get(instrumentType).observeInstrumentUpdates(id, instrumentType)
    }

    /** The chart the subscriptions feed: the same window as [chartWindow]. */
    val chart: ChartWindow
        get() = chartWindow

    /** The candles that reach the chart, as they come. */
    val quotesStream: Flowable<Candle> = candles.onBackpressureLatest()

    /** Whether the chart may show the traders' mood. */
    val tradersMood = TradersMood()

    /** The chart settings the user sets. */
    val chartSettings = ChartSettings()

    /** Whether the traders' mood may be shown: the "traders-mood" feature. */
    class TradersMood {
        /** Whether the feature is on, again on each change. */
        fun getTradersMoodEnabledStream(): Flowable<Boolean> =
            com.quavenor.core.CoreServices.features().observeEnabled("traders-mood")
    }

    /** The chart settings the user sets: whether the traders' mood shows ([tradersMoodVisible], on until turned off). */
    class ChartSettings {
        val tradersMoodVisible: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

        /** Whether the traders' mood shows, again on each change. */
        fun tradersMoodVisibility(): Flowable<Boolean> = tradersMoodVisible
    }

    /** The chart's requests for data, as they are subscribed. */
    val subscriptions = Subscriptions()

    /** Keeps the chart requests subscribed, and emits each one as it is subscribed ([requests]). */
    class Subscriptions {
        private val subscribed = java.util.concurrent.CopyOnWriteArrayList<charts.ChartRequest>()
        private val added = PublishProcessor.create<charts.ChartRequest>().toSerialized()

        /** Each request as it is subscribed. */
        val requests: Flowable<charts.ChartRequest> = added.onBackpressureBuffer()

        /** The requests subscribed so far, oldest first. */
        val current: List<charts.ChartRequest> get() = subscribed.toList()

        /** Subscribes [request]: it is kept and emitted on [requests]. */
        fun subscribe(request: charts.ChartRequest) {
            subscribed.add(request)
            added.onNext(request)
        }
    }

    /** Hands a candle that came in for one of the chart's subscriptions on to [quotesStream]. */
    fun onCandle(candle: Candle) {
        candles.onNext(candle)
    }

    /** What a chart subscription is made with: its label and its candle interval. */
    interface SubscriptionParams {
        val label: String
        val interval: Int
    }

    /** A tab seen from its subscriptions: the instrument it trades and of what type. */
    interface Tab {
        val assetId: UUID
        val instrumentType: InstrumentType
    }

    /** One open tab's subscription: the tab's id, its candle size and its instrument. */
    data class TabSubscription(
        val tabId: String,
        val candleSize: Int,
        val instrumentId: UUID,
        override val instrumentType: InstrumentType,
    ) : Tab, SubscriptionParams {
        override val assetId: UUID get() = instrumentId
        override val label: String get() = tabId
        override val interval: Int get() = candleSize
    }

    /** The quotes of the assets that reach this helper. */
    val quotesProvider = QuotesProvider(this)

    /** The strike nearest to the latest price of the strikes shown; the latest is kept. */
    val closestStrike: BehaviorProcessor<Strike> = BehaviorProcessor.create()

    class QuotesProvider(private val helper: ChartSubscriptionsHelper) {
        /**
         * The candles of the asset [assetId] that reach the helper: the strike [strike] of an
         * [instrumentType] option is quoted on its asset's price.
         */
        @Suppress("UNUSED_PARAMETER")
        fun observe(assetId: Int, instrumentType: InstrumentType, strike: Double): Flowable<Candle> =
            helper.quotesStream.filter { it.activeId == assetId }
    }

    companion object {
        const val TAG = "ChartSubscriptionsHelper"

        /** The strike whose value lies nearest to [price], or null when there are no strikes. */
        @JvmStatic
        fun findClosestStrike(price: Double, strikes: List<Strike>): Strike? =
            strikes.minByOrNull { Math.abs(it.value - price) }

        /** The candles of [tab]'s asset that reach [helper], each passed through [subscription]. */
        @JvmStatic
        fun <R : Any> observeTab(helper: ChartSubscriptionsHelper, tab: TabInfo, subscription: (Candle) -> R): Flowable<R> =
            helper.quotesStream.filter { it.activeId == tab.assetId }.map { subscription(it) }
    }
}
