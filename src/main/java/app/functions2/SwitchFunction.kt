/*
 * Bundles callbacks that are each bound to a target object, with the integer id choosing the
 * branch and the target cast to whatever type that branch needs. Several branches push results
 * into a view model's LiveData through postValue, which can be called from a background thread.
 * Others build Rx streams, as Flowable, Single or Completable, from repositories or providers
 * reached through the target. Control passes in through invoke with the stream's element as input,
 * and some branches hand further work to other function objects, such as mappers or scan
 * functions, inside the returned stream.
 */
package app.functions2

import android.graphics.Rect
import android.view.View
import app.assets.AssetIdFunction
import app.assets.PositionAssetSource
import app.balance.BalanceSupplier
import app.callbacks3.DelegatingCallback
import app.callbacks4.DigitalConfirmationConsumer2
import app.callbacks4.FunctionAdapter2
import app.cashback.LiveDataHolder
import app.charts.ChartStrikeFunction
import app.deposit.SwitchMapPredicate
import app.functions8.FunctionAdapter
import app.functions8.TimerData
import app.functions9.BoundFunction
import app.functions9.SwitchFunction3
import app.hints.IndicatorHintState
import app.lambda.ViewUtils
import app.orders.MarginOrdersMapper
import app.resources.StringResolver
import app.text.StringConcat
import app.trading.option.ScanFunction
import app.trading.option.SeedFunction
import app.videos.EmptyVideoItem2
import app.videos.Event2
import app.videos.VideoCategoryItem
import app.videos.VideoItem
import app.vip.VipStatusSource
import auth.AuthManager
import auth.BalanceSource
import auth.SocketConnectionState
import com.appsflyer.AppsFlyerLib
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel
import com.quavenor.chat.viewmodel.SupportRoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.invoice.Invoice
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.util.DepositAnalyticsHelperImpl
import com.quavenor.deposit_bonus.ui.indicator_hint.AldaFenIndicatorHintDialog
import com.quavenor.fragment.leftmenu.UnreadIndicatorViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.security.twofactor.multi.MultiTwoFactorViewModel
import com.quavenor.tradinghistory.TradingHistoryRouter
import com.quavenor.vellarex.data.VellaRexViewModel
import com.quavenor.withdrawal.presentation.WithdrawalRouterImpl
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable
import io.reactivex.internal.operators.flowable.FlowableLastSingle
import kotlin.Pair

/**
 * Shared function implementation; [id] selects the behaviour and [target] is the object it works on.
 */
class SwitchFunction(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    /**
     * Any id other than 0–15 falls to the else branch, which casts the input to Position; a target
     * or input of the wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val invoices = input as List<Invoice>
                // An empty invoice list does nothing; otherwise the helper is updated with null
                // and the currency of the first invoice alone is passed to AppsFlyer as the
                // currency code.
                if (!invoices.isEmpty()) {
                    val helper = target as DepositAnalyticsHelperImpl
                    helper.update(null)
                    val currency = invoices.first().currency
                    AppsFlyerLib.getInstance().setCurrencyCode(currency)
                }
                return Unit
            }
            1 -> {
                val timerData = input as TimerData
                val viewModel = target as KycDocumentViewModel
                // postValue lets this run off the main thread; if several values are posted before
                // the main thread runs, observers see only the last one.
                viewModel.documentState.postValue(timerData)
                return Unit
            }
            2 -> {
                val fragment = input as IQFragment
                val router = target as WithdrawalRouterImpl
                // Opens the deposit flow from the given fragment with WITHDRAWAL as its opened
                // source.
                router.depositRouter.openDeposit(fragment, DepositOpenedSource.WITHDRAWAL, null)
                return Unit
            }
            3 -> {
                val view = input as View
                val state = target as IndicatorHintState
                val onLayoutChangeListener = AldaFenIndicatorHintDialog.AnchorLayoutListener(state)
                // When the state has no anchor view, the view itself is used as the anchor.
                val anchorView = state.anchorView ?: view
                view.addOnLayoutChangeListener(onLayoutChangeListener)
                // The detach listener gets the same layout-listener instance that was just added,
                // which ties the two listeners to the same view.
                anchorView.addOnAttachStateChangeListener(
                    AldaFenIndicatorHintDialog.AnchorDetachListener(view, onLayoutChangeListener)
                )
                // The anchor rect is set once from the view's current bounds on screen; later
                // layout changes reach the state only through the listener added above.
                val rect: Rect = ViewUtils.boundsOnScreen(view)
                state.hintView.setAnchor(rect)
                return Unit
            }
            4 -> {
                val events = input as List<Event2>
                val viewModel = target as VellaRexViewModel
                val liveData = viewModel.categoryItems
                val items = ArrayList<VideoCategoryItem>()
                for (event in events) {
                    // Events with no videos produce no item and are skipped.
                    val item = if (event.videos.isEmpty()) {
                        null
                    } else {
                        val category: Category = event.category
                        val title = category.title
                        // The image URL value is cast to String, so any other type throws here.
                        val imageUrl = category.imageUrl.value as String
                        VideoCategoryItem(
                            event,
                            imageUrl,
                            title,
                            if (event.newCount > 0) event.newCount.toString() + " " + CoreServices.getString(2132086352) else null,
                            if (event.totalCount > 0) event.totalCount.toString() + " " + CoreServices.getQuantityString(2131951625, event.totalCount) else null,
                            event.videos.map { VideoItem(it) }
                        )
                    }

                    if (item != null)
                        items.add(item)
                }
                // An empty result is replaced by a single EmptyVideoItem2, so observers never
                // receive an empty list.
                liveData.postValue(if (items.isNotEmpty()) items else listOf(EmptyVideoItem2()))
                return Unit
            }
            5 -> {
                val pair = input as Pair<Currency, Map<Long, Order>>
                val currency = pair.first
                val orders = pair.second
                val useCase = target as MarginOrdersUseCase
                val outer = useCase.ordersRepository.observeOrders()
                val mapper = MarginOrdersMapper(
                    useCase,
                    orders,
                    currency
                )
                // Returns a new mapped orders stream whose mapper is bound to this currency and
                // this order map, so each new pair builds a fresh stream.
                return outer.map(SwitchMapPredicate(mapper, 3))
            }
            6 -> {
                val messages = input as List<ChatMessage>
                val viewModel = target as SupportRoomViewModel
                val token: String =
                    messages.firstOrNull { it.senderId != viewModel.userId && !it.isSystem }?.let {
                        (if (!it.avatarUrl.isNullOrBlank()) it else null)?.let {
                            CoreServices.urlResolver().resolve(it.avatarUrl)
                        }
                    }
                        ?.takeUnless { it.isEmpty() }
                        ?: "no_avatar"
                return token
            }
            7 -> {
                val pair = input as Pair<Asset, List<Strike>>
                val asset = pair.first
                val strikes = pair.second
                // With no strikes the result completes at once; otherwise quotes are observed for
                // the asset at the value of the first strike only.
                return if (strikes.isEmpty()) io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE else {
                    val helper = target as ChartSubscriptionsHelper
                    val strike = strikes.first()
                    val quotes = helper.quotesProvider.observe(asset.assetId, asset.instrumentType, strike.value)
                    // Keeping only the latest quote means intermediate quotes are dropped while
                    // the downstream is busy.
                    val latest = FlowableOnBackpressureLatest(quotes)
                    val chartFunction = ChartStrikeFunction(2, helper, strikes)
                    val withSubscription = latest.doOnNext(DigitalConfirmationConsumer2(chartFunction, 2))
                    // All quote items are discarded once the doOnNext side effect has run; the
                    // Completable finishes only when the quote stream ends or fails.
                    FlowableIgnoreElementsCompletable(withSubscription)
                }
            }
            8 -> {
                val vipEnabled = input as Boolean
                val source = target as VipStatusSource
                return if (vipEnabled) {
                    val status = source.repository.load()
                    val mapper = FunctionAdapter2(SwitchFunction3(7), 11)
                    // A failed status load yields (false, false), the same value as when VIP is
                    // disabled.
                    io.reactivex.internal.operators.single.SingleMap(status, mapper)
                        .onErrorReturnItem(Pair(false, false))
                } else io.reactivex.Single.just(Pair(false, false))
            }
            9 -> {
                val text = input as String
                val holder: LiveDataHolder = (target as CashbackDepositWelcomeViewModel).welcomeText
                val liveData = holder.liveData
                // The holder's resolver is cast to StringResolver and turns the raw text into the
                // value posted to the LiveData.
                val resolver = holder.resolver as StringResolver
                liveData.postValue(resolver.resolve(text))
                return Unit
            }
            10 -> {
                val methods = input as List<*>
                val viewModel = target as MultiTwoFactorViewModel
                viewModel.methods.postValue(methods)
                return Unit
            }
            11 -> {
                val isVisible = input as Boolean
                val stream = target as MarginAssetConfirmationViewModel
                // When the confirmation is not visible, a single empty Optional is emitted in
                // place of the confirmation stream.
                return if (isVisible) stream.confirmationStream else io.reactivex.Flowable.just(Optional.empty())
            }
            12 -> {
                val rooms = input as List<ChatRoom>
                val set = UnreadIndicatorViewModel.supportedRoomTypes
                val filtered = ArrayList<ChatRoom>()
                for (room in rooms) {
                    // Keeps only rooms whose type is in the supported set, in their original
                    // order.
                    if (set.contains(room.type)) filtered.add(room)
                }
                val roomsFlowable = io.reactivex.Flowable.fromIterable(filtered)
                val viewModel = target as UnreadIndicatorViewModel
                val counters = roomsFlowable.flatMapSingle(DelegatingCallback(BoundFunction(viewModel, 6), 17) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                // scan emits the seed 0 before any counter, so FlowableLastSingle always has an
                // item: with no supported rooms the result is 0.
                val seed = counters.scan(0, ScanFunction(SeedFunction(2), 2))
                return FlowableLastSingle(seed, null)
            }
            13 -> {
                val balanceId = input as Long
                // The supplier is bound to this balance id and to the target mediator, so each id
                // gets its own BalanceSource.
                val supplier = BalanceSupplier(target as BalanceMediatorImpl, balanceId)
                return BalanceSource.create(
                    SocketConnectionState.DEFAULT,
                    StringConcat.concat(balanceId, "Marginal balance supplier: "),
                    supplier,
                    AuthManager.instance.observeAccount(),
                    AuthManager.stateStore,
                    48
                )
            }
            14 -> {
                val state = input as MarginForexConfirmationViewModel.ConfirmationState
                // The total is amount plus commission, for example 100.0 + 2.5 = 102.5, formatted
                // with the state's precision and stored in a copy of the state.
                val factor = state.amount + state.commission
                return MarginForexConfirmationViewModel.ConfirmationState.copyWith(
                    state,
                    factor,
                    MarginForexConfirmationViewModel.formatPrice(factor, state.precision),
                    0.0,
                    null,
                    false,
                    false,
                    0,
                    null,
                    false,
                    false,
                    true,
                    3052
                )
            }
            15 -> {
                val fragment = input as IQFragment
                val position = target as PortfolioPosition
                // Opens the trading-history details of the bound position from the given fragment.
                TradingHistoryRouter.tradingHistoryRouter.openDetails(fragment, position)
                return Unit
            }
            else -> {
                val position = input as Position
                val assetId = position.assetId
                val instrumentType: InstrumentType = position.instrumentType
                val source = target as PositionAssetSource
                // Observes all assets of the position's instrument type and maps each emission
                // through a function bound to the position's asset id.
                return source.assetManager.observeAssets(instrumentType).map(FunctionAdapter(AssetIdFunction(assetId), 17))
            }
        }
    }
}
