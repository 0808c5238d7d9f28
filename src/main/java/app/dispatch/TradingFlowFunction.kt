/*
 * Picks one of eleven behaviours by caseIndex and casts the argument p and the captured value to
 * the types that behaviour needs. Cases 0 and 7 build Flowable streams and register them in the
 * repository's SharedStreams under a text key. Case 1 builds an asset list stream driven by
 * balances. The other cases either return a value taken from the captured object or push results
 * into views and view models and return Unit. A caseIndex paired with a captured value of the
 * wrong type fails with ClassCastException at the first cast.
 */
package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.F0_2

import assetlists.AssetListFunction
import balances.BalanceMediator
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.asset.repository.TopAssetsFunction
import com.quavenor.asset.repository.TopAssetsRepository
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.bus.Event
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.invest.InvestDelegate
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.phoneconfirmation.confirm.OtpStatus
import com.quavenor.portfolio.hor.margin.MarginOpenListState
import connection.ConnectedEvent
import flatmapping.FlatMapFunction
import instruments.InstrumentBalanceFunction
import investing.InvestAssetsFunction
import logging.Logger
import mapping.MapFunction
import otp.OtpConfirmViewModel
import publishing.PublisherFunction
import results.ActionResult
import streams.SharedStreams

import io.reactivex.Flowable

/** Runs one of several bundled lambdas, picked by [caseIndex], on the [captured] value. */
class TradingFlowFunction(val captured: Any, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Any caseIndex outside 0..9, negative ones included, falls to the else branch, which expects
     * a ConnectedEvent.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            val request = p as QuotesRepository.MarkupRequest
            val assetId = request.assetId
            val repository = captured as QuotesRepository
            val assetsSource: AssetsSource = repository.assetsSource
            val instrumentType: InstrumentType = request.instrumentType
            val assets: Flowable<Map<Int, Asset>> = assetsSource.getAssets(instrumentType)
            // Each asset map emission is reduced to the entry for assetId, and
            // distinctUntilChanged drops repeats, so this input only re-emits when that value
            // changes.
            val assetFlow = assets
                .map(AssetMapAdapter(AssetByIdFunction(assetId), 0))
                .distinctUntilChanged()
            // A second read of the same assets source, mapped twice with a distinct step between
            // the maps, supplies the second input to the combiner.
            val entryFlow = repository.assetsSource.getAssets(instrumentType)
                .map(AssetEntryAdapter(AssetEntryFunction(assetId), 0))
                .distinctUntilChanged()
                .map(AssetValueAdapter(AssetValueFunction(0), 0))
            val leverage = request.leverage
            val quotes = repository.observeQuotes(assetId, leverage)
            val markupManager: MarkupManager = repository.markupManager
            val expirationPeriod = request.expirationPeriod
            val expirationType: ExpirationType = request.expirationType
            val markup = markupManager.getMarkup(assetId, instrumentType, expirationPeriod, expirationType)
            val combiner = MarkupQuoteCombiner(expirationPeriod, expirationType, instrumentType)
            // combineLatest emits nothing until all four sources have emitted at least once. After
            // that it re-emits on each new value from any source, passing the latest four values
            // to the combiner.
            val combined = Flowable.combineLatest(assetFlow, entryFlow, quotes, markup, CombineAdapter(combiner, 0))
            // Requests that match on asset, type, leverage, expiration period and expiration type
            // reuse the one stream shared under this key.
            val key = "Markup quotes: $assetId, $instrumentType, $leverage, $expirationPeriod, $expirationType"
            SharedStreams.share(repository.streams, key, combined)
        }
        1 -> {
            val map = p as Map<*, *>
            // Only the map's values are kept, in the map's iteration order; the keys are dropped.
            val list = map.values.toList()
            val instrumentType = captured as InstrumentType
            val balances: Flowable<List<BalanceData>> = BalanceMediator.instance.repository.observeBalances()
            // Balance list emissions drive a flatMap keyed to instrumentType, and its result is
            // mapped together with the captured list into the asset list output.
            F0_2.a(balances, balances)
                .flatMap(FlatMapFunction(InstrumentBalanceFunction(instrumentType, 5), 12))
                .map(MapFunction(AssetListFunction(0, instrumentType, list), 2))
        }
        2 -> {
            p as AnimatedContentTransitionScope<*>
            (captured as ComposeTransitionProvider).enter
        }
        3 -> {
            // The account is only type-checked, and the captured result is returned whatever
            // account arrives.
            p as IQAccount
            captured as ActionResult
        }
        4 -> {
            // The list is only type-checked, and the result depends solely on whether the state
            // has a current item.
            p as List<*>
            (captured as MarginOpenListState).currentItem != null
        }
        5 -> {
            val state = p as InvestRightPanelState?
            val delegate = captured as InvestDelegate
            // state!! throws NullPointerException on a null state before any view is bound. If
            // views is empty, the loop body never runs and the null is never dereferenced.
            for (view in delegate.views) {
                view.bind(state!!, delegate.animator)
            }
            Unit
        }
        6 -> {
            val enabled = p as Boolean?
            val chartWindow: ChartWindow = (captured as ChartSubscriptionsHelper).chartWindow
            // A null flag throws NullPointerException here instead of toggling the chart.
            chartWindow.setTradersMoodEnabled(enabled!!)
            Unit
        }
        7 -> {
            val pair = p as Pair<*, *>
            val type = pair.first as InstrumentType
            // The second element may be any Number; toLong() converts it, so an Int 42 becomes
            // 42L.
            val accountId = (pair.second as Number).toLong()
            val repository = captured as TopAssetsRepository
            // Branching on ordinal ties this path to the enum's declaration order. Ordinal 5 reads
            // invest assets, and every other type reads the top-assets source.
            val flow: Flowable<*> = when (type.ordinal) {
                5 -> repository.assetsRepository.getInvestAssets()
                    .map(SingleMapAdapter(InvestAssetsFunction(7), 12))
                    .flatMapPublisher(PublisherFunction(TopAssetsFunction(repository, accountId), 9))
                else -> {
                    val source = repository.topAssetsSource
                    // concat subscribes to observe only after the cached Flowable completes, so
                    // the cached value comes first and live updates follow.
                    Flowable.concat(source.getCached(accountId, type).toFlowable(), source.observe(accountId, type))
                }
            }
            // Both branches are shared under a key made of type and account, so equal pairs reuse
            // one stream.
            SharedStreams.share(repository.streams, "Top assets: $type, $accountId", flow)
        }
        8 -> {
            val error = p as Throwable
            val viewModel = captured as KycPoaUploadDocsViewModel
            // postValue hands the formatted message to the main thread, so this can run from a
            // background scheduler.
            viewModel.errorMessage.postValue(viewModel.errorFormatter.format(error))
            Unit
        }
        9 -> {
            val error = p as Throwable
            val viewModel = captured as OtpConfirmViewModel
            // The timer reset and the FAILED status are posted before the message check, so they
            // happen even when no message is shown.
            viewModel.resetTimer.onNext(Unit)
            viewModel.otpStatus.postValue(OtpStatus.FAILED)
            Logger.e("Unable to confirm phone", error)
            val message = viewModel.errorFormatter.format(error)
            // A null or empty formatted message leaves errorMessage untouched.
            if (message != null && message.length > 0) {
                viewModel.errorMessage.postValue(message)
            }
            Unit
        }
        else -> {
            p as ConnectedEvent
            val event = captured as Event
            // Once a ConnectedEvent arrives, the captured event is subscribed; the incoming
            // event's own fields are not read.
            Event.subscribe(event)
            Unit
        }
    }
}
