/*
 * Turns one input into a display or UI value, with the job picked by kind and the five Any? fields
 * cast to a different type in each branch. Kind 0 looks an Asset up in maps keyed first by
 * instrument type, then by asset id or AssetExpirationKey, to build AssetDisplayData;
 * AssetListSequencer uses it this way over a sequence. Kind 1 copies a
 * NonExpirableViewModel.State, and any other kind builds a Flowable for a margin forex volume.
 * Fields are set once in a constructor, so one instance serves many inputs.
 */
package app.asset.display

import app.callbacks3.DispatchConsumer
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.RxCommonKt
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.nonexpirable.NonExpirableInteractor
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import confirmation.marginforex.ui.LeverageMarginMapper
import confirmation.marginforex.ui.QuoteDisplayMapper
import expiration.ExpirationMapper
import kotlin.collections.max
import markup.AssetExpirationKey
import app.dispatch.QuotesSource
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class AssetDisplayMapper : Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val topAssetsByType: Any?
    @JvmField val markupsByType: Any?
    @JvmField val qualitiesByType: Any?
    @JvmField val instrumentsByType: Any?
    @JvmField val expiration: Any?

    constructor(
            topAssetsByType: Any?,
            markupsByType: Any?,
            qualitiesByType: Asset?,
            instrumentsByType: Any?,
            expiration: Any?,
            kind: Int
    ) {
        // Fields keep the caller's objects unchecked; each branch of invoke casts them, so a wrong
        // type fails with ClassCastException only when invoke runs.
        this.kind = kind
        this.topAssetsByType = topAssetsByType
        this.markupsByType = markupsByType
        this.qualitiesByType = qualitiesByType
        this.instrumentsByType = instrumentsByType
        this.expiration = expiration
    }

    /**
     * Always gives kind 0; the parameter order differs from the field order, and
     * AssetListSequencer passes its margin instrument map as qualitiesByType and its favourites
     * map as instrumentsByType.
     */
    constructor(
            topAssetsByType: Map<*, *>,
            markupsByType: Map<*, *>,
            expiration: ExpirationType,
            qualitiesByType: Map<*, *>,
            instrumentsByType: Map<*, *>
    ) {
        kind = 0
        this.topAssetsByType = topAssetsByType
        this.markupsByType = markupsByType
        this.expiration = expiration
        this.qualitiesByType = qualitiesByType
        this.instrumentsByType = instrumentsByType
    }

    // kind 0 builds the asset display data, 1 updates the non-expirable state,
    // any other kind builds the margin forex stream for a quantity.
    override fun invoke(i: Any?): Any {
        return when (kind) {
            0 -> {
                val asset = i as Asset
                val assetId = asset.assetId
                val instrumentType = asset.instrumentType
                // A missing instrument type or asset id yields null rather than an error, and the
                // markup and leverage lookups below behave the same way.
                val topAsset = ((topAssetsByType as Map<Any?, Any?>)[instrumentType] as Map<Any?, Any?>?)
                        ?.get(assetId) as TopAsset?
                val expirationType = expiration as ExpirationType
                val activeMarkups = ((markupsByType as Map<Any?, Any?>)[instrumentType] as Map<Any?, Any?>?)
                        ?.get(AssetExpirationKey(assetId, expirationType)) as ActiveMarkups?
                val maxLeverage = (((qualitiesByType as Map<Any?, Any?>)[instrumentType] as Map<Any?, Any?>?)
                        ?.get(assetId) as List<*>?)
                        ?.maxOfOrNull { (((it as MarginInstrumentData).leverages).max() as Number).toInt() }
                // False when the instrument type has no favourites set.
                val isFavorite = ((instrumentsByType as Map<Any?, Any?>)[instrumentType] as Set<Any?>?)
                        ?.contains(assetId) ?: false
                AssetDisplayData(asset, activeMarkups, topAsset, maxLeverage, isFavorite, expirationType)
            }
            // Here topAssetsByType is the interactor, markupsByType the quote, qualitiesByType the
            // asset, instrumentsByType the balance and expiration a nullable Double.
            1 -> {
                val state = i as NonExpirableViewModel.State
                val markupQuote = markupsByType as MarkupQuote
                val bid = markupQuote.bid
                val asset = qualitiesByType as Asset
                val interactor = topAssetsByType as NonExpirableInteractor
                val bidText = interactor.formatPrice(bid, asset)
                val askText = interactor.formatPrice(markupQuote.ask, asset)
                val instrumentType = asset.instrumentType
                val balanceData = instrumentsByType as BalanceData
                // A balance without an amount counts as 0.0 for the amount limits.
                val balanceAmount = balanceData.balance.amount?.toDouble() ?: 0.0
                val amountLimits = interactor.amountLimitsCalculator
                        .calculate(instrumentType, balanceAmount, balanceData.currency)
                state.copy(bidText, askText, expiration as Double?, amountLimits, balanceData)
            }
            else -> {
                // Here topAssetsByType is the view model, markupsByType the calculations,
                // qualitiesByType the MarginAsset, instrumentsByType the InstrumentMapper and
                // expiration the MarginFormat.
                val volume = i as BigDecimal
                val viewModel = topAssetsByType as MarginForexConfirmationViewModel
                val calculations = markupsByType as MarginCalculations
                val asset = qualitiesByType as MarginAsset
                // switchMap drops the previous leverage-margin stream each time the leverage
                // stream emits, so only the latest leverage counts.
                val leverageMargin = viewModel.leverageStream
                        .switchMap(DispatchConsumer(LeverageMarginMapper(calculations, asset, volume), 16) as io.reactivex.functions.Function<Int, org.reactivestreams.Publisher<Pair<BigDecimal, com.quavenor.core.microservices.configuration.response.Currency>>>)
                val margin = calculations.observeMargin(asset, volume)
                // combineLatest emits nothing until margin, leverage margin and quotes have each
                // emitted once, then recombines on every later emission from any of them.
                io.reactivex.Flowable.combineLatest(
                        margin,
                        leverageMargin!!,
                        (instrumentsByType as InstrumentMapper?)!!.let { instrument ->
                            QuotesSource.Defaults.getQuotes(
                                    viewModel.quotesSource,
                                    instrument.assetId,
                                    instrument.type,
                                    0,
                                    ExpirationMapper.toExpirationType(instrument.expiration),
                                    10
                            )
                        },
                        RxCommonKt.Combiner(QuoteDisplayMapper(expiration as MarginFormat, asset)::invoke)
                )
            }
        }
    }
}
