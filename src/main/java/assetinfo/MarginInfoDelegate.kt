package assetinfo

import app.callbacks9.AssetPricingProvider
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.swap.schedule.SwapScheduleViewModel
import io.reactivex.Flowable

/**
 * What the conditions screen reads for a margin asset: the signed-in account ([accountProvider])
 * and the asset's quotes with the markup ([quotesProvider]); the swap schedule comes from
 * [swapScheduleViewModel]. The dispatch callbacks reach it as the conditions screen
 * ([app.callbacks9.ContextLifecycleHandler]).
 */
class MarginInfoDelegate(val swapScheduleViewModel: SwapScheduleViewModel) : app.callbacks9.ContextLifecycleHandler {

    /** The model of the swap block, with a store of swap data of its own. */
    override val swapViewModel: swap.SwapViewModel by lazy { swap.SwapViewModel(swap.SwapRepository()) }

    val accountProvider = AccountProvider()

    val quotesProvider = QuotesProvider()

    class AccountProvider {
        /** The account now and on each change. */
        fun getAccount(): Flowable<IQAccount> = CoreServices.accountProvider().observeAccount()
    }

    class QuotesProvider {
        private val pricing by lazy { AssetPricingProvider() }

        /** The quotes of [asset] at [expiration] with the markup, as [AssetPricingProvider.markupQuoteFor] gives them. */
        fun getMarkupQuote(asset: Asset, expiration: TradingExpiration): Flowable<MarkupQuote> =
            pricing.markupQuoteFor(asset, expiration)
    }
}
