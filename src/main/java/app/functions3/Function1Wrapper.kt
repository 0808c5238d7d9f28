/*
 * Serves as one Kotlin function object that picks one of seven behaviours by a numeric kind, each
 * using its captured target and data plus the single call argument. Every branch casts those three
 * values to the types it expects, so a wrapper built with a mismatched kind, target or data fails
 * with ClassCastException only when invoked, not when constructed. The branches build reactive
 * streams and view model params, log a strike loading error, post a document screen to a
 * navigator, push a price into the pending body's take-profit and stop-loss, start a social
 * sign-in request, or build leaderboard VIP filter items.
 */
package app.functions3

import accounts.BalanceMediator
import assets.AssetLookup
import authrequests.AuthRequests
import balance.BalanceAdapter
import balance.BalanceLambda
import bindings.OrderStreamLambda
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.StrikesRequest
import com.quavenor.kyc.document.dvs.doc_selection.DocTypeUseCaseImpl
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.leaderboard.data.models.LeaderboardVipType
import com.quavenor.leaderboard.ui.left_menu.filter_selector.LeaderboardFilterSelectorUseCaseImpl
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController
import com.quavenor.portfolio.position.Order
import com.quavenor.tpsl.MarginTpslViewModel
import equality.ObjectEquality
import filteritems.FilterItem
import filters.LeaderboardFilter
import filters.VipFilter
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import java.math.BigDecimal
import kotlin.Pair
import kotlin.jvm.functions.Function1
import logging.AppLog
import market.AssetsProvider
import market.MarketAdapter
import market.QuoteProvider
import pending.PendingPriceListener
import screens.ScreenFactory
import app.callbacks4.SelectorAdapter
import streams.StreamLambda

// Runs the lambda body chosen by [kind] over the captured [target] and [data].
class Function1Wrapper(val kind: Int, val target: Any?, val data: Any?) : Function1<Any?, Any?> {

    /**
     * Kinds 0 to 5 each have their own branch; any other value, including negatives, falls to the
     * VIP filter branch, so kind 6 and kind 99 behave the same. Branches run only for their side
     * effects return Unit, so every call still yields a value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> mapQuantityRate(target as MarginAsset, p1 as Currency, data as QuantityViewModel)
            1 -> handleOnStrikeLoadingError(target as StrikeOptionManager, data as StrikesRequest, p1 as Throwable)
            2 -> buildMarginTpslViewModel(
                target as SingleFlatMapPublisher<*, *>,
                data as PendingDetailsStreams,
                p1 as Pair<*, *>
            )
            3 -> {
                val navigator = (target as DocTypeUseCaseImpl).navigator
                // The screen is built from the captured document params and posted to the
                // navigator's command LiveData; the call argument p1 is ignored in this branch.
                navigator.commands.postValue((navigator.screens as ScreenFactory).createDocumentScreen(data as DocumentParams))
                Unit
            }
            // The cast of p1 to Double is checked once, and the same value then goes first to the
            // price listener and then to both take-profit and stop-loss so they follow the new
            // price.
            4 -> {
                (target as PendingPriceListener).onPriceChanged((p1 as Double))
                (data as VerticalMarginPendingBodyViewController).run {
                    takeProfit().updatePrice(p1)
                    stopLoss().updatePrice(p1)
                }
                Unit
            }
            5 -> requestSocialAuth(target as NewAuthProvider, data as SocialAuthInfo, p1 as Optional<*>)
            else -> {
                buildVipFilterItems(
                    target as LeaderboardFilterSelectorUseCaseImpl,
                    p1 as Boolean,
                    data as LeaderboardFilter
                )
            }
        }
    }

    private fun mapQuantityRate(
        asset: MarginAsset,
        currency: Currency,
        vm: QuantityViewModel
    ): Flowable<*> {
        // Comparing names skips the rate lookup when the asset's left currency already is the
        // target: for a USD asset shown in USD the stream emits a single BigDecimal.ONE and
        // completes; otherwise the provider's rate stream is mapped.
        return if (asset.currencyLeft == currency.name)
            Flowable.just(BigDecimal.ONE)
        else
            vm.rateProvider.rate(asset.currencyLeft, currency.name)
                .map(FunctionAdapter(RateLambda(0), 0))
    }

    private fun handleOnStrikeLoadingError(
        manager: StrikeOptionManager,
        modelInfo: StrikesRequest,
        t: Throwable
    ) {
        // Only logs, with the manager's tag and the request text; nothing is returned or rethrown
        // here.
        AppLog.error(manager.loggerTag, "Error during loading strikes for $modelInfo", t)
    }

    private fun buildMarginTpslViewModel(
        source: SingleFlatMapPublisher<*, *>,
        streams: PendingDetailsStreams,
        pair: Pair<*, *>
    ): MarginTpslViewModel.Params {
        // The pair's first item must be the Order and the second an Optional; whether that
        // Optional holds a value becomes the present flag of the params.
        val data = pair.first as Order
        val optional = pair.second as Optional<*>

        val instrumentType = data.instrumentType
        val assetId = data.assetId

        // Asset, balance and quote streams come from shared provider singletons keyed by this
        // order's asset id and instrument type, not from the source stream.
        val asset = AssetsProvider.instance.assets(instrumentType).map(LookupAdapter(AssetLookup(assetId), 2))
        val balance = BalanceMediator.instance.provider.balances().map(BalanceAdapter(BalanceLambda(1), 2))
        val quotes = QuoteProvider.Defaults.quotes(
            QuoteProvider.instance, assetId, instrumentType, data.leverage(),
            ExpirationType.fromValue(data.expirationTypeValue()), 2
        )
        val selector = SelectorAdapter(StreamLambda(1), 1)
        // Consecutive equal selections from the source are dropped, compared with ObjectEquality,
        // so downstream only sees changes.
        val distinct = FlowableDistinctUntilChanged(source.map(selector), Functions.identity(), ObjectEquality.instance)
        val call = data.isCall()
        val orderInstrumentType = data.instrumentType
        val present = optional.isPresent()
        // These values are fixed for the order at build time and wrapped in single-item Flowables
        // so they fit the stream-typed params; the kind is always PRICE.
        val kind = Flowable.just(TPSLKind.PRICE)
        val count = Flowable.just(data.getCount())
        val orderStream = streams.orderUpdates(data).map(MarketAdapter(OrderStreamLambda(3), 5))
        val orderId = data.orderId()
        val tpsl = Flowable.just(Optional.of(data.tpsl()))
        val leverage = BigDecimal(data.leverage())

        // Arguments are positional, so their order must match the Params constructor; the raw
        // source is passed as well as its distinct-mapped stream.
        return MarginTpslViewModel.Params(
            false, present, call, orderInstrumentType, kind, asset, balance, quotes, tpsl, count,
            orderStream, distinct, orderId, source, leverage, 3
        )
    }

    private fun requestSocialAuth(
        provider: NewAuthProvider,
        info: SocialAuthInfo,
        touchId: Optional<*>
    ): Any? {
        val requests = provider.authRequests
        val agreements = arrayOf("terms", "privacy policy")
        // The touch id is read from the Optional and cast to a nullable String, so a value of any
        // other type throws.
        val id = touchId.value as String?
        val expiresAt = info.expiresAt
        val userId = info.userId
        // The two agreement names are sent as a fixed array together with the provider, token,
        // email, expiry and user id taken from the auth info.
        return AuthRequests.Defaults.socialAuth(
            requests, agreements, null, null, info.provider, info.token, info.email, expiresAt, userId, id, 6
        )
    }

    private fun buildVipFilterItems(
        filter: LeaderboardFilterSelectorUseCaseImpl,
        isEliteClubEnabled: Boolean,
        selectedType: LeaderboardFilter
    ): List<FilterItem> {
        // Only ALL and VIP get items, in that order.
        val supportedVipTypes = listOf(LeaderboardVipType.ALL, LeaderboardVipType.VIP)

        return supportedVipTypes.map {
            // selectedType must be a VipFilter or the cast throws; with VipFilter(VIP) selected
            // the result is ALL unselected, then VIP selected.
            FilterItem(
                VipFilter(it),
                filter.vipTexts.title(it, isEliteClubEnabled),
                filter.vipTexts.description(it, isEliteClubEnabled),
                (selectedType as VipFilter).vipType == it
            )
        }
    }
}
