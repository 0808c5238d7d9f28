package app.ui.callbacks2

import billing.BillingInfo
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositParams

/**
 * Contract the deposit host reads from each method screen: pending operation, processing state,
 * disabled method ids and the selected method.
 */
abstract class DepositMethodFragment : IQFragment {

    constructor(layoutRes: Int) : super(layoutRes)

    abstract fun getPendingOperation(): BillingInfo?

    abstract fun isDepositAllowed(params: DepositParams): Boolean

    abstract fun getExtraParams(): Map<String, Any>

    abstract fun setProcessing(processing: Boolean)

    abstract fun isProcessing(): Boolean

    abstract fun getDisabledMethodIds(): Set<String>

    abstract fun isAutoSubmit(): Boolean

    abstract fun getSelectedPayMethod(): PayMethod?
}
