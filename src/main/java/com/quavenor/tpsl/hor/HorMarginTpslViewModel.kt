/*
 * Connects a margin take-profit/stop-loss dialog to live market and portfolio data. On creation it
 * builds an asset stream from the dialog arguments and derives quotes and side-dependent prices
 * from it. It then assembles one MarginTpslViewModel.Params, either from the arguments for a new
 * deal or from the first emission of the order or position and its instrument for an existing one.
 * It hands that Params to the shared tpslViewModel on the main thread. It also forwards dialog
 * confirm and cancel events to the replaceable onConfirm and onCancel callbacks, and onCleared
 * undoes both setups.
 */
package com.quavenor.tpsl.hor

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import assets.AssetManager
import assets.QuotesManager
import balance.BalanceMediator
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.ITpslRouter
import com.quavenor.tpsl.MarginTpslViewModel
import phoneconfirmation.ComponentHolder
import events.TpslDialogEvents
import extensions.ClassExtensions
import extensions.FragmentExtensions
import io.reactivex.Flowable
import io.reactivex.Maybe
import livedata.LiveEvent
import margin.MarginInstrumentRepository
import viewmodel.BaseViewModel

class HorMarginTpslViewModel(
    val args: MarginTpslDialogArgs,
    val tpslViewModel: MarginTpslViewModel,
    val assetManager: AssetManager,
    val quotesManager: QuotesManager,
    val balanceMediator: BalanceMediator,
    val marginInstrumentRepository: MarginInstrumentRepository,
    val portfolioManager: PortfolioManager,
    val instrumentRepo: InstrumentRepository
) : BaseViewModel() {

    val fragmentActions: LiveEvent<Function1<IQFragment, Unit>> = LiveEvent<Function1<IQFragment, Unit>>()
    val headerData: MutableLiveData<MarginHeaderDisplayData> = MutableLiveData<MarginHeaderDisplayData>()
    val instrumentName: MutableLiveData<String> = MutableLiveData<String>()
    val isVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var onConfirm: Function0<Unit> = {}
    var onCancel: Function0<Unit> = {}
    val router: ITpslRouter = ITpslRouter.instance

    public data class MarginHeaderDisplayData(@DrawableRes val iconResId: Int, val name: String, val lots: String)

    companion object {

        val TAG: String = ClassExtensions.tag(HorMarginTpslViewModel::class)

        /**
         * Returns the instance held in the fragment's own ViewModelStore, so the factory runs only
         * the first time and later calls keep the first args. The tpslViewModel is taken from the
         * host fragment, so the dialog and its host share one instance.
         */
        fun get(fragment: Fragment, args: MarginTpslDialogArgs): HorMarginTpslViewModel {
            class HorMarginTpslFactory : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val clientComponent = ComponentHolder.get(FragmentExtensions.contextOf(fragment))
                    return HorMarginTpslViewModel(
                        args,
                        MarginTpslViewModel.get(FragmentExtensions.getHostFragment(fragment)),
                        clientComponent.trading().assetManager(),
                        clientComponent.trading().quotesManager(),
                        clientComponent.data().balanceMediator(),
                        clientComponent.data().marginInstrumentRepository(),
                        clientComponent.portfolio().portfolioManager(),
                        clientComponent.instruments().instrumentRepository()
                    ) as T
                }
            }

            return ViewModelProvider(fragment.viewModelStore, HorMarginTpslFactory()).get(HorMarginTpslViewModel::class.java)
        }
    }

    init {
        val assetData = getAssetData(args)
        // switchMap drops the quote subscription for a previous asset whenever assetData emits a
        // new one, so quotes always follow the latest asset.
        val quotes = RxExt.subscribeOnBackground(assetData.switchMap { data -> quotesManager.getQuotes(data.asset) })
        val isLong = args.isLong
        // Waits for the first asset and then maps each quote to the price on the deal's side.
        // firstOrError fails the stream if assetData completes without emitting.
        val prices = assetData.firstOrError().flatMapPublisher { quotes.map { quote -> quote.getPrice(isLong) } }
        val asset = assetData.map { it.asset }
        val quantity = Flowable.just(args.quantity)
        val balance = balanceMediator.getBalance().map { it.currency }
        // For a new deal, Params is built at once from the arguments and the quote streams. The
        // existing-deal branches instead wait for portfolio data.
        val params = if (args is NewDealTpslDialogArgs) {
            val instrumentType = args.instrumentType
            // Forex instruments measure TP/SL in PIPS, and every other instrument type uses DELTA.
            val tpslKind = Flowable.just(
                if (instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) TPSLKind.PIPS else TPSLKind.DELTA
            )
            // distinctUntilChanged skips a quote whose value equals the previous one.
            val currentQuote = quotes.map { it.value }.distinctUntilChanged()
            val pendingPrice = Flowable.just(Optional.of(args.pendingPrice))
            Maybe.just(
                MarginTpslViewModel.Params(
                    false, true, args.isLong, instrumentType, tpslKind, asset, balance, prices, pendingPrice,
                    quantity, currentQuote
                )
            )
        } else {
            // Any args that are not NewDealTpslDialogArgs must be ExistedDealTpslDialogArgs, or
            // this cast throws from init.
            args as ExistedDealTpslDialogArgs
            val isOrder = args.isOrder
            val id = args.id
            if (isOrder) {
                val orders = portfolioManager.getOrder(id)
                // Only the first order and its first instrument fix the side, type and TP/SL kind.
                // Price and quantity keep following later emissions of the order. If the order
                // stream completes empty, the Maybe is empty and tpslViewModel.init is never
                // called.
                orders.firstElement()
                    .flatMap { order -> getOrderInstrument(order).firstElement() }
                    .map { (instrument, order) ->
                        MarginTpslViewModel.Params(
                            false, false, order.isLong, order.instrumentType, Flowable.just(instrument.tpslKind),
                            asset, balance, prices, orders.map { Optional.of(it.price) }, orders.map { it.quantity },
                            getOrderInstrument(order)
                        )
                    }
            } else {
                // This branch mirrors the order branch, but price and quantity open new
                // getPosition(id) subscriptions rather than mapping positions.
                val positions = portfolioManager.getPosition(id)
                positions.firstElement()
                    .flatMap { position -> getPositionInstrument(position).firstElement() }
                    .map { (instrument, position) ->
                        MarginTpslViewModel.Params(
                            false, false, position.isLong, position.instrumentType,
                            Flowable.just(instrument.tpslKind), asset, balance, prices,
                            portfolioManager.getPosition(id).map { Optional.of(it.price) },
                            portfolioManager.getPosition(id).map { it.quantity }, getPositionInstrument(position)
                        )
                    }
            }
        }
        // Params is built on the background scheduler and passed to init on the main thread. A
        // failure is only logged, which leaves tpslViewModel uninitialised.
        val paramsDisposable = params
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.main)
            .subscribe({ tpslViewModel.init(it) }, { Log.e(TAG, it.message, it) })
        addDisposable(paramsDisposable)

        // This registration is paired with unregister in onCleared.
        TpslDialogEvents.register()
        val confirmEvents = TpslDialogEvents.confirmEvents
        val cancelEvents = TpslDialogEvents.cancelEvents
        // Each lambda reads onConfirm or onCancel when an event arrives, so callbacks assigned
        // after construction still take effect.
        addDisposable(confirmEvents.subscribe({ onConfirm() }, { Log.e(TAG, it.message, it) }))
        addDisposable(cancelEvents.subscribe({ onCancel() }, { Log.e(TAG, it.message, it) }))
    }

    /** The results the TP/SL dialog of [args] gives from now on ([MarginTpslViewModel.results]). */
    fun resultStream(args: MarginTpslDialogArgs): Flowable<MarginTpslViewModel.Result> = tpslViewModel.results

    /** [position] as the portfolio has it, again on each change, while it stays open. */
    fun observePosition(position: Position): Flowable<Position> = portfolioManager.getPosition(position.id)

    /**
     * For an existing deal, it looks up args.assetId in the asset map for the instrument type,
     * skips emissions that lack that id, and leaves the expiration fields null. For a new deal, it
     * follows instrument changes and copies the expiration period and time. Both casts to
     * MarginAsset throw for any other asset type.
     */
    fun getAssetData(args: MarginTpslDialogArgs): Flowable<AssetData> {
        return when (args) {
            is ExistedDealTpslDialogArgs -> {
                assetManager.getAssets(args.instrumentType)
                    .filter { assets -> assets.containsKey(args.assetId) }
                    .map { assets -> AssetData(assets.getValue(args.assetId) as MarginAsset, null, null) }
            }
            else -> {
                val expirationChanged = InstrumentRepository.expirationChanged
                instrumentRepo.observeInstrumentChanges(expirationChanged)
                    .map { instrument ->
                        AssetData(instrument.asset as MarginAsset, instrument.expirationPeriod, instrument.expirationTime)
                    }
            }
        }
    }

    /**
     * Pairs the instrument with its order so the order branch of init can destructure both.
     * distinctUntilChanged drops a pair equal to the previous one.
     */
    fun getOrderInstrument(order: Order) = marginInstrumentRepository
        .getInstrument(order.assetId, order.instrumentType)
        .map { instrument -> instrument to order }
        .distinctUntilChanged()

    /** The instrument of [order], again on each change of it. */
    fun observeOrder(order: Order): Flowable<Optional<*>> = marginInstrumentRepository
        .getInstrument(order.assetId, order.instrumentType)
        .map<Optional<*>> { instrument -> Optional.of(instrument) }

    /**
     * Pairs the instrument with its position for the position branch of init, dropping consecutive
     * equal pairs.
     */
    fun getPositionInstrument(position: Position) = marginInstrumentRepository
        .getInstrument(position.assetId, position.instrumentType)
        .map { instrument -> instrument to position }
        .distinctUntilChanged()

    /**
     * expirationPeriod and expirationTime are set only on the new-deal path and are null for
     * existing deals.
     */
    data class AssetData(
        val asset: MarginAsset,
        val expirationPeriod: Long?,
        val expirationTime: Long?
    )

    /**
     * This step disposes the shared tpslViewModel and unregisters dialog events before the base
     * class clears the disposables added in init.
     */
    protected override fun onCleared() {
        tpslViewModel.dispose()
        TpslDialogEvents.unregister()
        super.onCleared()
    }
}
