package com.quavenor.tpsl

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import app.tpsl.NamedViewModel
import app.tpsl.factory.TpslArgsFactory
import app.tpsl.factory.TpslViewModelFactory
import app.util.LazyValue
import com.quavenor.core.LazyString
import io.reactivex.Flowable
import tpsl.ui.PriceModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/**
 * The TP/SL levels of one margin deal, shared by the dialogs that edit them: it keeps the levels
 * that the user sets and emits them, with the deal's asset, price and quantity, as [state].
 */
class MarginTpslViewModel : BaseViewModel(), app.callbacks7.MarginPendingInput {

    /** The streams of the deal, set by [init]. */
    var params: Params? = null
        private set

    val takeProfit = MutableLiveData<TpslValues?>()

    val stopLoss = MutableLiveData<TpslValues?>()

    /** Writes the levels as the TP/SL inputs show them; made on first use. */
    @JvmField
    val formatter: Lazy<app.tpslinput.TpslFormatter> = lazy { app.tpslinput.TpslFormatter() }

    /** The take-profit level now, null while none is set. */
    fun takeProfitState(): TpslValues? = takeProfit.value

    /** The stop-loss level now, null while none is set. */
    fun stopLossState(): TpslValues? = stopLoss.value

    /** The deal and its levels, after each change of either. */
    val dealStateLiveData = MutableLiveData<State>()

    /** The TP/SL editor's state as the editor posts it; see [priceModelLiveData] for what it shows. */
    val stateLiveData = MutableLiveData<TpslState>()

    /** Makes the editor's parts (a [TpslViewModelFactory]) on first use; set by the screen. */
    var viewFactoryHolder: LazyValue<TpslViewModelFactory>? = null

    /** Makes what the limit hints are worked out with (a [TpslArgsFactory]) on first use; set by the screen. */
    var argsFactoryHolder: LazyValue<TpslArgsFactory>? = null

    /** What the TP/SL inputs show, after each change of [stateLiveData]. */
    val priceModelLiveData = MutableLiveData<PriceModel?>()

    /** The target price line of a pending order; null when there is none. */
    val namedModelLiveData = MutableLiveData<NamedViewModel?>()

    /** Whether the limits may be set at the market price now. */
    val editableLiveData = MutableLiveData<Boolean>()

    /** The hint under the limit being set; null when there is none. */
    val hintLiveData = MutableLiveData<LazyString?>()

    private fun viewFactory(): TpslViewModelFactory =
        checkNotNull(viewFactoryHolder) { "No TP/SL view factory" }.getValue()

    /** Where the deal's market price comes from. */
    fun getPriceSource(): TpslViewModelFactory.PriceSource = viewFactory().priceSource

    /** The deal whose limits are edited. */
    fun getArgs(): TpslViewModelFactory.Args = viewFactory().args

    /** The inputs of the editor: where the deal's market price comes from (the same as [getPriceSource]). */
    fun inputs(): TpslViewModelFactory.PriceSource = getPriceSource()

    /** The settings of the editor: the deal whose limits are edited (the same as [getArgs]). */
    fun settings(): TpslViewModelFactory.Args = getArgs()

    /** The levels that [commit] confirmed. */
    val results: PublishProcessor<Result> = PublishProcessor.create()

    private var deal: Deal? = null

    private val paramsDisposables = CompositeDisposable()

    /** Follows the streams of [params]; those of an earlier call are dropped. */
    fun init(params: Params) {
        paramsDisposables.clear()
        this.params = params
        val deal = Flowable.combineLatest(
            params.asset, params.price, params.quantity,
            io.reactivex.functions.Function3<MarginAsset, Any, Any, Deal> { asset, price, quantity ->
                Deal(asset, price, quantity)
            }
        )
        paramsDisposables.add(deal.subscribe({
            this.deal = it
            refreshState()
        }, { Log.e(TAG, it.message, it) }))
        paramsDisposables.add(params.tpslKind.subscribe({ kind = it }, { Log.e(TAG, it.message, it) }))
    }

    /** How the levels are given now; the first of [Params.tpslKind] until the user changes it. */
    var kind: TPSLKind? = null

    /** Sets the levels that [change] holds; null leaves a level as it is. */
    fun applyChange(change: TpslChange) {
        change.takeProfit?.let { takeProfit.value = it }
        change.stopLoss?.let { stopLoss.value = it }
        if (change.takeProfit != null || change.stopLoss != null) {
            refreshState(change.takeProfit ?: takeProfit.getValue(), change.stopLoss ?: stopLoss.getValue())
        }
    }

    /** The deal's quantity changed to [amount]: the state is emitted again with it. */
    fun updateAmount(amount: Double) {
        deal = deal?.copy(quantity = amount) ?: return
        refreshState()
    }

    /**
     * Sets the deal's quantity to [amount] (already kept to the asset's steps and limits) in the
     * editor's [state]: the editor state is emitted again with it, and so is the deal's.
     */
    fun applyTpsl(amount: Double, state: TpslState) {
        stateLiveData.postValue(state.copy(amount = amount))
        updateAmount(amount)
    }

    /** The same as [applyTpsl]: the deal's quantity becomes [amount] in the editor's [state]. */
    fun updateQuantity(amount: Double, state: TpslState) = applyTpsl(amount, state)

    /** The deal and its levels as the inputs change them: the same as [dealStateLiveData]. */
    override val inputState: androidx.lifecycle.LiveData<State>
        get() = dealStateLiveData

    /** The order's price changed to [price]: the state is emitted again with it. */
    override fun onPriceChanged(price: Double) {
        deal = deal?.copy(price = price) ?: return
        refreshState()
    }

    /** The same as [updateAmount]. */
    override fun onQuantityChanged(quantity: Double) = updateAmount(quantity)

    /** The deal's smallest price step (one unit of its asset's last pip digit) in the asset's quote currency. */
    private val pipValueData = androidx.lifecycle.MediatorLiveData<app.callbacks7.MarginPendingInput.PipValueInfo?>().also { data ->
        data.addSource(dealStateLiveData) { state ->
            data.value = app.callbacks7.MarginPendingInput.PipValueInfo(
                java.math.BigDecimal.ONE.movePointLeft(state.asset.pipsScale).toPlainString(),
                state.asset.currencyRight
            )
        }
    }

    override fun pipValueInfo(): androidx.lifecycle.LiveData<app.callbacks7.MarginPendingInput.PipValueInfo?> = pipValueData

    /** The deal as the price and quantity inputs show it: the same as [dealStateLiveData]. */
    fun marginData(): androidx.lifecycle.LiveData<State> = dealStateLiveData

    /**
     * Whether the typed price and quantity make an order: both above zero and the quantity at
     * least the asset's minimum, after each change of the deal.
     */
    val validation: androidx.lifecycle.LiveData<Boolean> = androidx.lifecycle.MediatorLiveData<Boolean>().also { data ->
        data.addSource(dealStateLiveData) { state ->
            val price = (state.price as? Number)?.toDouble() ?: 0.0
            val quantity = (state.quantity as? Number)?.toDouble() ?: 0.0
            data.value = price > 0.0 && quantity > 0.0 && quantity >= state.asset.minQty
        }
    }

    /** Moves the order's price by [steps] pips (one unit of the asset's last price digit). */
    fun stepPrice(steps: Int) {
        val deal = deal ?: return
        val price = (deal.price as? Number)?.toDouble() ?: return
        val pip = java.math.BigDecimal.ONE.movePointLeft(deal.asset.pipsScale)
        onPriceChanged(java.math.BigDecimal.valueOf(price).add(pip.multiply(java.math.BigDecimal(steps))).toDouble())
    }

    /** Moves the order's quantity by [steps] of the asset's quantity step, not below its minimum. */
    fun stepQuantity(steps: Int) {
        val deal = deal ?: return
        val quantity = (deal.quantity as? Number)?.toDouble() ?: return
        val step = java.math.BigDecimal.valueOf(deal.asset.qtyStep).multiply(java.math.BigDecimal(steps))
        val next = java.math.BigDecimal.valueOf(quantity).add(step).toDouble()
        onQuantityChanged(maxOf(next, deal.asset.minQty))
    }

    /** The TP/SL editor's state now ([stateLiveData]); null before the editor posts one. */
    fun currentState(): TpslState? = stateLiveData.getValue()

    /**
     * Takes the texts typed in the take profit and stop loss inputs, in the unit of the current
     * state's kind; a blank or unreadable text clears that level. Nothing happens before the
     * editor has a state.
     */
    fun updateValues(takeProfitText: String, stopLossText: String) {
        val kind = currentState()?.kind ?: return
        takeProfit.value = takeProfitText.toDoubleOrNull()?.let { TpslValues(kind, it) }
        stopLoss.value = stopLossText.toDoubleOrNull()?.let { TpslValues(kind, it) }
    }

    /** The TP/SL levels set now, as one change. */
    fun tpslParams(): TpslChange = TpslChange(takeProfit.getValue(), stopLoss.getValue())

    /** Emits the current deal and levels again. */
    fun refreshState() {
        refreshState(takeProfit.getValue(), stopLoss.getValue())
    }

    /** What a details screen sets this view model up with: the streams of its deal. */
    data class Config(val params: Params)

    /** Sets this view model up for the deal of [config] (as [init] does). */
    fun setConfig(config: Config) {
        init(config.params)
    }

    /** Emits the current deal and levels again: the same as [refreshState]. */
    fun update() {
        refreshState()
    }

    private fun refreshState(takeProfit: TpslValues?, stopLoss: TpslValues?) {
        val deal = deal ?: return
        val state = State(deal.asset, deal.price, deal.quantity, takeProfit, stopLoss)
        if (dealStateLiveData.getValue() != state) {
            dealStateLiveData.postValue(state)
        }
    }

    /** Takes the levels of [result] as the user's; [commit] confirms them. */
    fun updateResult(result: Result) {
        applyChange(TpslChange(result.takeProfit, result.stopLoss))
    }

    /** Confirms the current levels to those that follow [results]. */
    fun commit() {
        results.onNext(Result(takeProfit.getValue(), stopLoss.getValue()))
    }

    /** [commit] when subscribed: the limits set are saved for those that follow [results]. */
    fun saveLimits(): io.reactivex.Completable = io.reactivex.Completable.fromAction { commit() }

    /** Ends following the streams of [params]; the levels set so far stay. */
    override fun dispose() {
        paramsDisposables.clear()
    }

    override fun onCleared() {
        paramsDisposables.dispose()
        super.onCleared()
    }

    private data class Deal(val asset: MarginAsset, val price: Any, val quantity: Any)

    /**
     * The deal whose TP/SL levels are edited. [isNewDeal] is false for an existing order or
     * position; [openPrice] is empty for a market deal. [updates] re-emits on every change of the
     * deal (its quote, or its instrument and order or position). The details screens also pass
     * the order or position itself as a stream ([position]), its id or open time ([dealId]), the
     * stream it was read from ([source]) and its [leverage]; null where not given.
     */
    data class Params(
        val isVertical: Boolean,
        val isNewDeal: Boolean,
        val isLong: Boolean,
        val instrumentType: InstrumentType,
        val tpslKind: Flowable<TPSLKind>,
        val asset: Flowable<MarginAsset>,
        val currency: Flowable<*>,
        val price: Flowable<*>,
        val openPrice: Flowable<*>,
        val quantity: Flowable<*>,
        val updates: Flowable<*>,
        val position: Flowable<*>? = null,
        val dealId: Long? = null,
        val source: Any? = null,
        val leverage: Any? = null,
    ) {
        /**
         * The compiled default-argument form the details screens call: bit i of [mask] set =
         * argument i takes its default (false for the two leading flags, null for the last four).
         */
        @Suppress("UNCHECKED_CAST")
        constructor(
            isVertical: Boolean, isNewDeal: Boolean, isLong: Boolean, instrumentType: InstrumentType,
            tpslKind: Flowable<TPSLKind>, asset: Flowable<*>, currency: Flowable<*>, price: Flowable<*>,
            openPrice: Flowable<*>, quantity: Flowable<*>, updates: Flowable<*>, position: Flowable<*>?,
            dealId: Long?, source: Any?, leverage: Any?, mask: Int,
        ) : this(
            isVertical && (mask and 1) == 0,
            isNewDeal && (mask and 2) == 0,
            isLong, instrumentType, tpslKind, asset as Flowable<MarginAsset>, currency, price, openPrice,
            quantity, updates,
            if ((mask and 2048) != 0) null else position,
            if ((mask and 4096) != 0) null else dealId,
            if ((mask and 8192) != 0) null else source,
            if ((mask and 16384) != 0) null else leverage,
        )

        /**
         * The named form the dialog's state builder uses, field for field in the order above:
         * [hasBalance] is the second flag, [isActive] the third, [slParamType] the kind, then the
         * close signal, quotes, balance, TP/SL status, count, position updates and position event
         * streams; the deal is not vertical and has no id or source.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(
            hasBalance: Boolean, isActive: Boolean, instrumentType: InstrumentType,
            slParamType: Flowable<TPSLKind>, closeSignal: Flowable<*>, quotesFlow: Flowable<*>,
            balanceFlow: Flowable<*>, status: Flowable<*>, count: Flowable<*>,
            closeActivePosition: Flowable<*>, positionEventFlow: Flowable<*>?, leverage: Any?,
        ) : this(
            false, hasBalance, isActive, instrumentType, slParamType, closeSignal as Flowable<MarginAsset>,
            quotesFlow, balanceFlow, status, count, closeActivePosition, positionEventFlow, null, null, leverage,
        )
    }

    /** The deal and the levels the user set; a null level is not set. */
    data class State(
        val asset: MarginAsset,
        val price: Any,
        val quantity: Any,
        val takeProfit: TpslValues?,
        val stopLoss: TpslValues?,
    )

    /** Levels that the user changed; null where unchanged. */
    data class TpslChange(val takeProfit: TpslValues?, val stopLoss: TpslValues?)

    /** The levels the user confirmed. */
    data class Result(val takeProfit: TpslValues?, val stopLoss: TpslValues?)

    companion object {
        @JvmField
        val TAG: String = MarginTpslViewModel::class.java.simpleName

        /** [state] with its market level, the level its limits are measured from, set to [level]. */
        @JvmStatic
        fun withLevel(state: TpslState, level: Double): TpslState = state.copy(currentLevel = level)

        /**
         * [state] with its limits measured from [offset] short of its target price: its level set
         * to targetPrice() - offset (a pending order's levels are measured from the spot price, kept
         * at least one price step from the target by the caller).
         */
        @JvmStatic
        fun applyOffset(state: TpslState, offset: Double): TpslState = withLevel(state, state.targetPrice() - offset)

        /**
         * What the editor shows besides the inputs for [state]: not loading, with [error] (none
         * when null).
         */
        @JvmStatic
        fun toViewState(state: TpslState, error: String?): TpslViewModel.ViewState =
            TpslViewModel.ViewState(false, error)

        /** The model kept in [owner]'s store, so the dialogs of one owner share it. */
        fun get(owner: ViewModelStoreOwner): MarginTpslViewModel =
            ViewModelProvider(owner, Factory).get(MarginTpslViewModel::class.java)

        /** The model kept in [owner]'s store under [key], one per key. */
        fun get(owner: ViewModelStoreOwner, key: String): MarginTpslViewModel =
            ViewModelProvider(owner, Factory).get(key, MarginTpslViewModel::class.java)
    }

    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MarginTpslViewModel() as T
    }
}
