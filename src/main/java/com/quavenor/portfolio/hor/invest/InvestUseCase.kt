package com.quavenor.portfolio.hor.invest

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.position.Position
import app.callbacks.ResultHandler
import app.dispatch.AssetRepository
import app.dispatch.QuotesSource
import app.flow.StreamMapper
import app.pendingorders.di.PositionFormatFunction
import app.vellarex.VellaRexHandler
import balance.BalanceMediator
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables

/** The invest portfolio's state: the open invest positions as they arrive. */
class InvestUseCase {
    /** The invest items last made from the positions. */
    val investItems = MutableLiveData<List<*>>()

    /** The latest open positions, posted before they are turned into items. */
    val positionsData = MutableLiveData<List<Position>>()

    /** The latest data of the invest underlying asset. */
    val underlyingData = MutableLiveData<investment.InvestUnderlyingData>()

    /** Where the invest assets' quotes come from: the app's default source. */
    val quotesSource: QuotesSource get() = QuotesSource.DEFAULT

    /** Keeps the invest items last given and emits them to its observers. */
    val repository = ItemsRepository()

    /**
     * Makes [investItems] from the user's open invest positions until the returned subscription is disposed: with the
     * selected balance's currency (first-commit [ResultHandler] kind 7) and the known assets by type, first-commit
     * [PositionFormatFunction] kind 2 maps each list of positions to its rows (first-commit [push.MultiStepMapper] kind 1
     * through [investmappers.InvestItemsMapper]: posted to [positionsData], then one row per position), which
     * go through [repository] ([StreamMapper] kind 1) into [investItems] ([VellaRexHandler] kind 1); errors are logged
     * by [ResultHandler] kind 3.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeItems(): Disposable {
        val positions = RxExt.subscribeOnBackground(
            PortfolioProvider.CachedPortfolioProvider.positions.map { open -> open.filter { it.instrumentType.isInvest } }
        )
        val currency = BalanceMediator.observeSelectedBalance().map { ResultHandler(7)(it) as Currency }
        return Flowables.combineLatest(currency, AssetRepository.getAllAssetsByType()) { current, assets -> Pair(current, assets) }
            .switchMap { PositionFormatFunction(2, positions, this)(it) as Flowable<List<*>> }
            .switchMap { StreamMapper(this, 1)(it) as Flowable<List<*>> }
            .subscribe({ VellaRexHandler(this, 1)(it) }, { ResultHandler(3)(it) })
    }

    /** The kept invest items: [observe] stores the given list and streams every list kept since. */
    class ItemsRepository {
        private val items = BehaviorProcessor.create<List<*>>()

        fun observe(values: List<*>): Flowable<List<*>> {
            items.onNext(values)
            return items.onBackpressureLatest()
        }
    }

    companion object {
        val TAG: String = InvestUseCase::class.java.simpleName
    }
}
