package com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd

import androidx.lifecycle.LiveData
import app.dispatch.AssetRepository
import app.portfolio.order.OrderEditState
import app.portfolio.order.MultiCaseAction
import app.portfolio.order.OrderEditView
import app.portfolio.order.OrderMapper
import app.portfolio.order.OrderState
import app.portfolio.order.TPSLParams
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.util.Optional
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.details.SavingResult
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.math.BigDecimal
import java.math.RoundingMode
import livedata.MutableLiveData2
import tpsl.TpslLevelValue
import tpsl.TpslValue

/**
 * Editing of one pending margin order ([pendingOrderId]): holds the price and quantity being edited
 * (starting from [rate] and [amount]) and the take-profit and stop-loss, tells whether anything
 * changed, and reports the outcome of each save through [savingResult].
 *
 * [save] hands the edited order to [saveRequests]; each is sent with the order's asset ([decimals]
 * is the asset's id, as the component hands it) as the "update-pending-order" request ([OrderMapper]
 * kind 0); a sent one reports [SavingResult.SUCCESS] ([MultiCaseAction] kind 0), a failed one
 * [SavingResult.ERROR]. [instrumentRegistry] is kept and not read here.
 */
class UpdateOrderUseCaseImpl(
    @JvmField val pendingOrderId: Long,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val decimals: Int,
    amount: Double,
    rate: Double,
    @JvmField val instrumentRegistry: Any?,
    stateHost: DefaultDisposableStateHost,
    @JvmField val marginCalculations: MarginCalculations,
    @JvmField val assetRepository: AssetRepository,
    tpslParams: TPSLParams
) : OrderEditView, DisposableStateHost by stateHost {

    /** The order as it was before editing. */
    val initialState = OrderState(rate, amount)

    /** The outcome of each save. */
    @JvmField
    val savingResult = MutableLiveData2<SavingResult>()

    /** The latest editor state; re-emitted after a successful save. */
    @JvmField
    var currentState: OrderEditState = OrderEditState(rate, amount, false)

    @JvmField
    val stateProcessor: BehaviorProcessor<OrderEditState> = BehaviorProcessor.createDefault(currentState)

    /** The price and quantity as edited, once for each change. */
    val orderUpdates: Flowable<OrderState> =
        stateProcessor.map { OrderState(it.price, it.quantity) }.distinctUntilChanged()

    /** False while the edited order equals [initialState]. */
    val hasChanges = MutableLiveData2<Boolean>()

    val takeProfitProcessor: BehaviorProcessor<TpslValue> = BehaviorProcessor.createDefault(tpslParams.takeProfit.toTpslValue())

    val stopLossProcessor: BehaviorProcessor<TpslValue> = BehaviorProcessor.createDefault(tpslParams.stopLoss.toTpslValue())

    /** Each order that [save] asks to send. */
    val saveRequests: PublishProcessor<OrderState> = PublishProcessor.create()

    val quantityFormatter = QuantityFormatter { asset, quantity ->
        // Margin quantities are rounded to the asset's quantity step; others are sent as they are.
        val scaled = if (asset is MarginAsset) {
            quantity.setScale(BigDecimal(asset.qtyStep.toString()).stripTrailingZeros().scale().coerceAtLeast(0), RoundingMode.HALF_UP)
        } else {
            quantity
        }
        scaled.stripTrailingZeros().toPlainString()
    }

    private val saveEnabled = MutableLiveData2<Boolean>()

    init {
        addDisposable(
            orderUpdates
                .map { it != initialState }
                .distinctUntilChanged()
                .subscribe { changed -> hasChanges.postValue(changed) }
        )
        addDisposable(
            saveRequests
                .concatMapSingle { order ->
                    assetRepository.getAsset(decimals, instrumentType)
                        .flatMap { OrderMapper(this, 0).invoke(Pair(it, order)) as Single<*> }
                        .map { true }.onErrorReturnItem(false)
                }
                .subscribe({ sent -> if (sent) MultiCaseAction(this, 0).invoke() else savingResult.postValue(SavingResult.ERROR) },
                    { savingResult.postValue(SavingResult.ERROR) })
        )
    }

    private fun update(state: OrderEditState) {
        currentState = state
        stateProcessor.onNext(state)
    }

    override fun setTakeProfit(tpslValue: TpslValue) = takeProfitProcessor.onNext(tpslValue)

    override fun setStopLoss(tpsl: TpslValue) = stopLossProcessor.onNext(tpsl)

    override fun setPrice(price: Double) = update(currentState.copy(price = price))

    override fun setQuantity(quantity: Double) = update(currentState.copy(quantity = quantity))

    override fun setLoading(loading: Boolean) = update(currentState.copy(isLoading = loading))

    override fun getSaveEnabled(): LiveData<Boolean> = saveEnabled

    override fun setEnabled(enabled: Boolean) = saveEnabled.postValue(enabled)

    override fun getSavingResult(): MutableLiveData2<SavingResult> = savingResult

    override fun save() = saveRequests.onNext(OrderState(currentState.price, currentState.quantity))

    /** Formats a quantity of an asset as the update request sends it. */
    fun interface QuantityFormatter {
        fun format(asset: Asset, quantity: BigDecimal): String
    }

    companion object {
        const val TAG = "UpdateOrderUseCaseImpl"

        private fun Optional<TPSLLevel>.toTpslValue(): TpslValue =
            orNull()?.let { TpslLevelValue(it) } ?: TpslValue()
    }
}
