package com.quavenor.fragment.rightpanel.binary

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks5.ViewModelCallback
import app.chart.ChartData
import app.dispatch.QuotesSource
import app.deposit.BinaryCombiner
import app.lambda.LiveDataCombiner
import app.lambda.LiveDataUtils
import app.lambda.MediatorSourceFunction
import app.expirations.ExpirationItem
import balance.BalanceMediator
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFirstDepositUseCaseImpl
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The model of the binary options deal panel: the deal amount the panel shows, for its prices; the
 * room's current option asset ([turboAsset], its commission) and the expiration its tab's
 * instrument trades, with that asset ([expiration]).
 */
class BinaryRightPanelViewModel : BaseViewModel() {

    private val amounts: BehaviorProcessor<Pair<Double, Int>> = BehaviorProcessor.create()

    /** Takes the panel's deal amount, with the digits it is shown with. */
    @JvmField
    val priceUpdater = PriceUpdater { amount, precision -> amounts.onNext(amount to precision) }

    /** The deal amounts given to [priceUpdater], with their digits. */
    val dealAmounts: Flowable<Pair<Double, Int>> get() = amounts

    /**
     * Each call selects, for the current tab's instrument, the expiration after the one it trades,
     * and gives it; an error when there is no tab or no later expiration.
     */
    @JvmField
    val priceFlow: () -> Single<TradingExpiration> = {
        val tab = TabHelper.getInstance().getCurrentTab()
        if (tab?.asset == null) Single.error(IllegalStateException("No tab")) else
            InstrumentManager.instance.findInstrument(tab.instrumentId, tab.instrumentType).toSingle().flatMap { instrument ->
                val all = instrument.expirations.orEmpty()
                val next = all[all.indexOf(instrument.expiration) + 1]
                TabHelper.getInstance().expirationUpdater.update(tab.asset!!, ExpirationItem("", false, next)).toSingleDefault(next)
            }
    }

    /** The current tab's turbo/binary asset, as the server lists it (its commission). */
    @JvmField
    val turboAsset = MutableLiveData<TurboBinaryAsset>()

    /** The expiration that the current tab's instrument trades, as the server tells it. */
    @JvmField
    val tradingExpiration = MutableLiveData<TradingExpiration>()

    /**
     * The current tab's option asset ([turboAsset]) with the expiration its instrument trades ([tradingExpiration]),
     * an androidx Pair, again on each change of either (first-commit [LiveDataCombiner] kind 0 and
     * [MediatorSourceFunction] kind 0 with [BinaryCombiner] kind 2); a side not known yet is null.
     */
    @JvmField
    val expiration = MediatorLiveData<Any?>().also { pairs ->
        val combiner = BinaryCombiner(2)
        pairs.addSource(turboAsset, LiveDataUtils.FunctionObserver(LiveDataCombiner(pairs, combiner, tradingExpiration, 0)))
        pairs.addSource(tradingExpiration, LiveDataUtils.FunctionObserver(MediatorSourceFunction(pairs, combiner, turboAsset)))
    }

    /** Tells when the user makes a first deposit ([BalanceDealFirstDepositUseCaseImpl.firstDepositEvent]), while the model lives. */
    @JvmField
    val firstDeposit = BalanceDealFirstDepositUseCaseImpl(BalanceMediator, null, null, null).also { it.attach(this) }

    private var tabsObserved = false

    /** The last prices of [assetId], oldest first, again on each quote. */
    fun chartData(assetId: Int): Flowable<ChartData> =
        QuotesSource.observeSpotQuotes(assetId).scan(ChartData(emptyList())) { data, candle -> ChartData(data.points + candle.close()) }.skip(1)

    /** Follows the current tab of [tabs]: its option asset and its instrument's expiration; once per model. */
    fun observeTab(tabs: tabs.TabsRepository) {
        if (tabsObserved) return
        tabsObserved = true
        @Suppress("UNCHECKED_CAST")
        val assets = ViewModelCallback(tabs, 13).invoke(null) as Flowable<TurboBinaryAsset>
        val expirations: Flowable<TradingExpiration> = tabs.observeTab().switchMap { tab ->
            // A tab whose instrument fails ends only its own part; the next tab is followed again.
            Flowable.defer { InstrumentManager.instance.observeInstrument(tab.instrumentId, tab.instrumentType) }
                .filter { it.expiration != null }
                .map { it.expiration!! }
                .onErrorResumeNext(Flowable.empty<TradingExpiration>())
        }
        disposeOnClear(assets.subscribe({ turboAsset.postValue(it) }, {}))
        disposeOnClear(expirations.subscribe({ tradingExpiration.postValue(it) }, {}))
    }

    fun interface PriceUpdater {
        fun update(amount: Double, precision: Int)
    }
}
