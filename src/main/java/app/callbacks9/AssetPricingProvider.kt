package app.callbacks9

import app.functions8.ActionFunction
import actions.MarginQuoteMapper
import app.callbacks9.TopAssetLookup as AdapterFunction
import balance.BalanceMediator
import com.quavenor.asset.markup.MarkupMath
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.Core
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import deals.DealLimits
import app.dispatch.AssetRepository
import app.dispatch.QuotesSource
import expiration.ExpirationMapper
import functions.BalanceMapper
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.callbacks4.EventMapper
import app.account.InstrumentRepository2

class AssetPricingProvider {
    val instrumentRepository: InstrumentRepository2 =
        (Core.getInstance() as IQHorApplication).sharedRepositoryProvider

    val balanceMediator: BalanceMediator = BalanceMediator
    val quotesManager: QuotesSource = QuotesSource.DEFAULT
    val assetManager: AssetRepository = AssetRepository
    val markupMath: MarkupMath = MarkupMath
    val dealLimits: DealLimits = DealLimits()

    /**
     * Only the first commissions emission is used, and an empty source fails the Single.
     */
    fun commissionsFor(asset: Asset) = assetManager.getCommissions(asset.instrumentType)
        .firstOrError()
        .map(EventMapper(asset, 2))

    /**
     * Takes the first match across successive leverage maps. Maps without the key are skipped. If
     * the source completes with no match, the Single fails with NoSuchElementException.
     */
    fun leverageFor(asset: Asset, expiration: TradingExpiration): Single<LeverageInfo> {
        val lookup = LeverageLookup(0, asset, expiration)
        return assetManager.getLeverages(asset.instrumentType)
            .flatMap { leverages -> lookup(leverages) as Flowable<LeverageInfo> }
            .firstOrError()
    }

    fun balanceMarkupFor(asset: Asset) = balanceMediator.observeBalances()
        .map(BalanceMapper(5))
        .firstOrError()
        .map(ActionFunction(2, this, asset))

    fun markupQuoteFor(asset: Asset, expiration: TradingExpiration): Flowable<MarkupQuote> {
        val isOption = asset.instrumentType.isOption()

        // The option check comes first and wins over the margin check. Any other type must resolve
        // a leverage before a quote can be requested.
        return when {
            isOption -> quotesManager.observeMarkupQuote(
                assetId = asset.assetId,
                instrumentType = asset.instrumentType,
                expirationType = ExpirationMapper.toExpirationType(expiration)
            )
            asset.instrumentType.isMarginal() -> instrumentRepository.observeInstrumentData(
                asset.assetId,
                asset.instrumentType,
                expiration
            ).switchMap(MarginQuoteMapper(2, this, asset))
            else -> leverageFor(asset, expiration)
                .flatMapPublisher { leverageInfo ->
                    val leverage = leverageInfo.leverages.firstOrNull() ?: 0
                    quotesManager.observeMarkupQuote(
                        assetId = asset.assetId,
                        instrumentType = asset.instrumentType,
                        analyticId = leverage,
                        expirationType = ExpirationMapper.toExpirationType(expiration)
                    )
                }
        }
    }

    /**
     * Zips the first markup quote with this asset's top-asset entry. If either source fails, the
     * whole Single fails. The result is empty when the entry is absent or lacks ask or bid.
     */
    fun spreadPercentFor(asset: Asset, exp: TradingExpiration): Single<Optional<Double>> {
        return Single.zip(
            markupQuoteFor(asset, exp).firstOrError(),
            assetManager.getTopAssets(asset.instrumentType)
                .firstOrError()
                .map(AdapterFunction(asset, 2)),
            BiFunction { quote: MarkupQuote, topAssetsOpt: Optional<TopAsset> ->
                if (topAssetsOpt.isPresent()) {
                    val topAsset = topAssetsOpt.get()
                    val ask = topAsset.ask
                    val bid = topAsset.bid
                    if (ask == null || bid == null) {
                        Optional.empty<Double>()
                    } else {
                        // Precision and markup come from the quote, while bid and ask come from
                        // the top asset.
                        val spread = markupMath.calculateSpreadPercent(quote.precision, bid, ask, quote.markup)
                        Optional.of(spread)
                    }
                } else {
                    Optional.empty<Double>()
                }
            }
        )
    }
}
