package app.callbacks3

import com.quavenor.core.log.Logger2
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.billing.response.deposit.InvoiceStateError
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.portfolio.PortfolioRates
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import io.reactivex.processors.BehaviorProcessor
import java.util.WeakHashMap

/*
 * Members that the callbacks of this package read on classes of the first commit, which keep their
 * own lines.
 */

/** The ids of the payment methods that the billing service offers instead of the one that failed. */
val InvoiceStateError.paymentMethodIds: List<Long>
    get() = alternativeMethods

/** Where the trade details read the exchange rates of the positions' currencies. */
val TradeDetailUseCaseImpl.ratesProvider: PortfolioRates
    get() = PortfolioRates

/** The cash box of the deposit that [DepositSelectionViewModel] selects in. */
val DepositSelectionViewModel.selectionProcessor: DepositCashboxSelection
    get() = DepositCashboxSelection.of(this)

/**
 * The deposit's cash box as the user's payment methods ([Cashbox]): asked for once, when a deposit
 * selection first reads it, and kept in [cashboxProcessor] (null until the answer comes).
 */
class DepositCashboxSelection private constructor() {

    /** The payment methods of the cash box that a payment can be made with. */
    class Cashbox(val paymentMethods: List<PaymentMethod>) {
        companion object {
            @JvmStatic
            fun of(counting: CashboxCounting): Cashbox =
                Cashbox(counting.paymentMethods(false).filterIsInstance<PaymentMethod>())
        }
    }

    val cashboxProcessor: BehaviorProcessor<Cashbox> = BehaviorProcessor.create()

    init {
        CashBoxRequests.requestCashBox().subscribe(
            { counting -> cashboxProcessor.onNext(Cashbox.of(counting)) },
            { error -> Logger2.warn(TAG, "the cash box could not be loaded", error) }
        )
    }

    companion object {
        private const val TAG = "DepositCashboxSelection"
        private val selections = WeakHashMap<DepositSelectionViewModel, DepositCashboxSelection>()

        /** The cash box of [model]'s deposit; one per deposit selection. */
        @JvmStatic
        fun of(model: DepositSelectionViewModel): DepositCashboxSelection =
            synchronized(selections) { selections.getOrPut(model) { DepositCashboxSelection() } }
    }
}
