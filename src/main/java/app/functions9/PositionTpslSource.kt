/*
 * Serves as the base for a source of position data whose subclasses supply the position, close,
 * change, asset and balance flows, plus a key prefix. The prefix is used to label the lookup
 * streams and, through SwitchLambda, as the log tag for candle errors. The TPSL operations throw
 * unless a subclass overrides them. The concrete helpers look up one asset or currency from shared
 * streams, and tie a chart window to candle requests and chart events for as long as the returned
 * Completable stays subscribed.
 */
package app.functions9

import app.balances.BalanceMediator
import app.di.ChartLoader
import app.chartsettings.ChartSettingsLambda
import app.market.Assets
import app.maybe.AssetMaybeFunction
import app.maybe.BalanceMaybeFunction
import app.portfoliostate.PortfolioState
import app.portfoliostate.TextStateUpdate
import com.quavenor.core.CoreComponents
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.RxExt
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.UIConfig
import com.quavenor.portfolio.details.PositionDetails
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.completable.CompletableMergeIterable
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable
import io.reactivex.internal.operators.mixed.FlowableSwitchMapCompletable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * The uiConfig parameter is accepted here but is not kept as a property.
 */
abstract class PositionTpslSource constructor(uiConfig: UIConfig, val positionFormat: PositionFormat) {
    abstract fun createPositionsFlow(): io.reactivex.internal.operators.flowable.FlowableElementAtSingle<*>

    abstract fun createCloseFlow(): io.reactivex.internal.operators.flowable.FlowableMap<*, *>
    abstract fun createChangesFlow(): io.reactivex.internal.operators.flowable.FlowableElementAtSingle<*>

    abstract fun getPositionUpdates(): io.reactivex.Flowable<PortfolioState>
    abstract fun getKeyPrefix(): String
    abstract fun createUpdatesFlow(): io.reactivex.internal.operators.flowable.FlowableMap<*, *>
    /**
     * These three defaults throw synchronously when called, not through the returned Single or
     * Completable, so callers may only use them on subclasses that override them.
     */
    open fun observeTpslDetails(isUserInitiated: Boolean): io.reactivex.Single<PositionDetails.TpslData> {
        throw UnsupportedOperationException("TPSL is not supported")
    }

    open fun checkTpslLimits(welcomeBonusBalance: Double, balanceSum: Double): io.reactivex.Single<Boolean> {
        throw UnsupportedOperationException("TPSL is not supported")
    }

    open fun applyTpsl(output: TpslViewModel.Output): io.reactivex.Completable {
        throw UnsupportedOperationException("TPSL is not supported")
    }

    abstract fun getBalanceStates(): io.reactivex.Flowable<TextStateUpdate>
    abstract fun createAssetsFlow(): io.reactivex.internal.operators.flowable.FlowableElementAtSingle<*>
    abstract fun createMaybeFlow(): io.reactivex.internal.operators.maybe.MaybeMap<*, *>
    abstract fun createCloseCompletable(): SingleFlatMapCompletable<*>
    abstract fun bindChartUpdates(window: ChartWindow,
        callback: ProChartCallback, loader: ChartLoader): FlowableSwitchMapCompletable<*>

    fun observeAssetById(assetId: Int, instrumentType: InstrumentType): io.reactivex.internal.operators.flowable.FlowableSingleSingle<*> {
        val assets = Assets.instance.observeAssets(instrumentType)
        val maybe = assets.flatMapMaybe(AssetMaybeFunction(AssetLookup(assetId, 0), 2))
        // first matching asset or error
        val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(maybe, 0, null)
        // The key joins the subclass prefix with the type and id, so prefix "m", type X and asset
        // 42 give "m:asset(X, 42)".
        return RxExt.traced(first,
            getKeyPrefix() + ":asset(" + instrumentType + ", " + assetId + ")")
    }

    fun observeCurrencyById(currencyId: Long): io.reactivex.internal.operators.flowable.FlowableSingleSingle<*> {
        val balances = BalanceMediator.instance.repository.observeBalances()
        val maybe = balances.flatMapMaybe(BalanceMaybeFunction(BalanceLookup(currencyId), 1))
        // first matching currency or error
        val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(maybe, 0, null)
        // For prefix "m" and currency 7 the key is "m:currency(7)".
        return RxExt.traced(first, getKeyPrefix() + ":currency(" + currencyId + ")")
    }

    /**
     * The merged Completable ends only when both parts complete or one fails. The chart part never
     * completes, so the binding lasts until the subscriber disposes or chart events fail; either
     * way the unbind action then runs.
     */
    fun bindChart(window: ChartWindow,
        callback: ProChartCallback, asset: Asset, currency: Currency): CompletableMergeIterable {
        // The same bag is given to the listener, which adds its candle subscription to it, and to
        // ChartUnbindAction, so both work on one set of subscriptions.
        val bag = io.reactivex.disposables.CompositeDisposable()
        // One listener instance is passed to both the bind and the unbind action, so the unbind
        // acts on the same object that the bind action received.
        val handler = ChartWindowListener(asset, window, this, bag)
        val chartLoader = ArrayList<io.reactivex.Completable>()
        val chartUpdate = ChartBindAction(window, currency, callback, handler)
        // stays subscribed until disposed, then unbinds the chart
        val handle = io.reactivex.internal.operators.completable.CompletableFromAction(chartUpdate).andThen(
            io.reactivex.internal.operators.completable.CompletableNever.INSTANCE
        )
        // doFinally runs ChartUnbindAction once on error or disposal; completion cannot happen
        // here because CompletableNever follows the bind action.
        val completable = CompletableDoFinally(
            handle,
            ChartUnbindAction(bag, callback, handler)
        )
        chartLoader.add(completable)
        val update = CoreComponents.get().chartEvents()
        // Each chart event is handed to ChartSettingsLambda kind 1 as a side effect.
        val window1 = update.doOnNext(EventConsumer(ChartSettingsLambda(window, 1), 0))
        // Ignoring the elements keeps only termination, so this part adds its error or completion
        // to the merge.
        val unsubscribe = FlowableIgnoreElementsCompletable(window1)
        chartLoader.add(unsubscribe)
        // The cast matches the type Completable.merge(Iterable) builds for a list of sources.
        return io.reactivex.Completable.merge(chartLoader) as CompletableMergeIterable
    }
}
