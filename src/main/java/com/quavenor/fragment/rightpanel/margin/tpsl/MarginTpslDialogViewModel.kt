package com.quavenor.fragment.rightpanel.margin.tpsl

import androidx.lifecycle.MutableLiveData
import android.util.Log
import app.callbacks2.ActionHandler2
import app.callbacks2.ClickAndApplyAdapter
import app.callbacks2.DialogCommand
import app.account.MarginInstrumentLoader
import app.callbacks2.MarginTpslMapper
import app.callbacks2.MarginTpslStateBuilder
import app.callbacks2.TaggedCallback
import app.callbacks2.MarginTpslStateProvider
import assets.AssetManager
import assets.QuotesManager
import balance.BalanceMediator
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import io.reactivex.Maybe
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import app.callbacks2.MarginTpslUpdateRunnable
import app.callbacks2.TradingActionFunction
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import app.dispatch.QuotesSource
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.tpsl.hor.MarginTpslDialogArgs
import io.reactivex.Flowable
import margin.MarginInstrumentRepository
import viewmodel.BaseViewModel

/**
 * The state of the TP/SL dialog of the right panel: it feeds the shared [tpslViewModel] with the
 * asset, order or position of [args] and holds what the dialog shows (header, quote, progress).
 */
class MarginTpslDialogViewModel(
    val args: MarginTpslDialogArgs,
    val tpslViewModel: MarginTpslViewModel,
    val instrumentRepository: MarginInstrumentRepository,
    /** Where the asset's quotes come from. */
    val instrumentSource: QuotesSource,
    /** The portfolio whose orders and positions the dialog follows. */
    val portfolio: PortfolioManager,
    /** The assets, the asset's quotes and the balance that the deal is shown with. */
    val assetManager: AssetManager,
    val quotesManager: QuotesManager,
    val balanceMediator: BalanceMediator,
) : BaseViewModel() {

    /** The dialog's header: icon, asset name and subtitle. */
    val title = MutableLiveData<HeaderState>()

    /** The current quote of the asset, formatted to its minor units. */
    val formattedQuote = MutableLiveData<CharSequence?>()

    /** True while a TP/SL change is being sent. */
    val progressLiveData = MutableLiveData<Boolean>()

    /** The same as [progressLiveData]. */
    val inProgress: MutableLiveData<Boolean> get() = progressLiveData

    /** The same as [tpslViewModel]. */
    val marginTpslViewModel: MarginTpslViewModel get() = tpslViewModel

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val error = MutableLiveData<Throwable?>()

    /** What the dialog itself should do ([app.callbacks2.DialogCommand]): close when its order is gone or its levels are changed. */
    val commands = MutableLiveData<Any>()

    /** The price input that the dialog puts into the TP/SL fields (a PriceInput or ComputedPriceInput). */
    val valueEvent = MutableLiveData<Any>()

    /** The price typed into the chart's pending-order editor. */
    @JvmField
    val priceInput = PriceInputField()

    /** Fills the price fields for the current asset; set once the asset is known. */
    var assetUpdater: Function0<Unit>? = null

    /** Runs the TP/SL action for the current asset; set once the asset is known. */
    var tpslAction: Function0<Any>? = null

    init {
        // The levels that the dialog saves on a position go to the server ("change-tpsl"); once
        // changed, the dialog closes.
        val positionId = (args as? ExistedDealTpslDialogArgs)?.positionId
        if (positionId != null) addDisposable(tpslViewModel.results.subscribe { result ->
            addDisposable(TradingRequests.tpsl(
                positionId, result.takeProfit?.value, result.takeProfit?.kind ?: TPSLKind.PRICE,
                result.stopLoss?.value, result.stopLoss?.kind ?: TPSLKind.PRICE, false
            ).subscribe({
                MarginTpslUpdateRunnable(this).run()
                commands.postValue(DialogCommand(0))
            }, { TradingActionFunction(this, 0).invoke(it) }))
        })
        // A position's or an order's deal goes to the shared tpslViewModel through first-commit MarginTpslStateBuilder
        // or MarginTpslMapper: its asset (MarginTpslStateProvider kind 0), the balance's currency and the asset's quotes
        // on the deal's side; an order's also with its asset's margin instrument.
        if (args is ExistedDealTpslDialogArgs) {
            @Suppress("UNCHECKED_CAST")
            val asset = assetManager.getAssets(args.instrumentType)
                .flatMapMaybe { MarginTpslStateProvider(args, 0).invoke(it) as Maybe<MarginAsset> }.map { it }
            // The dialog's header, once the deal's margin asset is known (first-commit ActionHandler2 kind 0): the deal's
            // side, its asset's name and its quantity in the asset's margin style.
            addDisposable(asset.firstElement().subscribe({ ActionHandler2(0, args, this).invoke(it) }, { Log.e(TAG, it.message, it) }))
            val currency = balanceMediator.getBalance().map { it.currency } as FlowableMap<*, *>
            val price = asset.firstOrError().flatMapPublisher { quotesManager.getQuotes(it).map { quote -> quote.getPrice(args.isLong) } }
                as SingleFlatMapPublisher<*, *>
            val params = if (args.isOrder) {
                val instrument = asset.firstOrError().flatMapPublisher {
                    MarginInstrumentLoader(args.assetId, args.instrumentType).invoke(null).map { list -> Optional.of(list.firstOrNull()) }
                }
                val mapper = MarginTpslMapper(instrument as SingleFlatMapPublisher<*, *>, this, asset as FlowableMap<*, *>, currency, price)
                observeOrderById(args.id).firstElement().map { Optional.empty<Any>() to it }.map(TaggedCallback(mapper, 0))
            } else {
                val builder = MarginTpslStateBuilder(args.id, this, asset as FlowableMap<*, *>, currency, price)
                portfolio.getPosition(args.id).firstElement().map { Optional.empty<Any>() to it }.map(ClickAndApplyAdapter(builder, 0))
            }
            addDisposable(params.observeOn(RxSchedulers.main)
                .subscribe({ tpslViewModel.init(it as MarginTpslViewModel.Params) }, { Log.e(TAG, it.message, it) }))
        }
        // An order's levels go with the order's own price and quantity ("update-pending-order"), then the dialog closes.
        val orderId = (args as? ExistedDealTpslDialogArgs)?.orderId
        if (orderId != null) addDisposable(tpslViewModel.results.subscribe { result ->
            addDisposable(observeOrderById(orderId.toString()).firstOrError().flatMap { order ->
                TradingRequests.updateOrder(order.instrumentType, orderId, order.price.toString(), order.count.toString(),
                    result.takeProfit?.let { TPSLLevel(it.kind, it.value) }, result.stopLoss?.let { TPSLLevel(it.kind, it.value) },
                    result.stopLoss?.kind == TPSLKind.DELTA)
            }.subscribe({
                MarginTpslUpdateRunnable(this).run()
                commands.postValue(DialogCommand(0))
            }, { TradingActionFunction(this, 0).invoke(it) }))
        })
    }

    /** The order or the position that [dialogArgs] names, now and after each of its changes. */
    fun observeTpsl(dialogArgs: MarginTpslDialogArgs): Flowable<out Any> =
        if (dialogArgs is ExistedDealTpslDialogArgs) {
            val id = dialogArgs.id.toString()
            if (dialogArgs.isOrder) observeOrderById(id) else portfolio.getPosition(id)
        } else {
            Flowable.empty()
        }

    /** [order] after each of its changes. */
    fun observeOrder(order: Order): Flowable<Order> = observeOrderById(order.id)

    /** [position] after each of its changes. */
    fun positionUpdates(position: Position): Flowable<Position> =
        portfolio.getPosition(position.id)

    private fun observeOrderById(id: String): Flowable<Order> =
        portfolio.getOrder(id)

    /** A price typed elsewhere; the dialog reads [price]. */
    /** The quantity typed into the chart's quantity editor. */
    @JvmField
    val quantityInput = QuantityInputField()

    /** Holds the quantity typed. */
    class QuantityInputField {
        val quantity = MutableLiveData<Double>()

        fun setQuantity(value: Double) {
            quantity.postValue(value)
        }
    }

    class PriceInputField {
        val price = MutableLiveData<Double>()

        fun updatePrice(value: Double) {
            price.postValue(value)
        }
    }

    data class HeaderState(val icon: Int, val assetName: CharSequence?, val subtitle: CharSequence?)

    data class TpslState(val value: Any?)

    data class InputState(val value: Any?)

    data class SelectedAsset(val asset: MarginAsset)

    /** The asset of the dialog and the order or position it edits. */
    data class InitialData(val asset: MarginAsset, val positionId: Long?, val orderId: Long?)

    /** The asset and the expiration of a new deal. */
    data class Args(val asset: MarginAsset, val expirationTime: Long?, val expirationPeriod: Long?)

    /** The asset, its instrument and the stream that follows the instrument. */
    data class InstrumentData(val asset: MarginAsset, val instrument: Any?, val flow: Flowable<*>)

    companion object {
        @JvmField
        val TAG: String = MarginTpslDialogViewModel::class.java.simpleName
    }
}
