/*
 * Abstract base for fragments that present deposit payment methods, built on IQFragment with a
 * layout resource. Each subclass must report its selection, its processing state, and which
 * deposits and methods it allows.
 */
package app.ui.callbacks2

import billing.BillingInfo
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositParams

abstract class DepositMethodFragment : IQFragment {

    constructor(layoutRes: Int) : super(layoutRes)

    abstract val pendingOperation: BillingInfo?

    abstract fun isDepositAllowed(params: DepositParams): Boolean

    abstract val extraParams: Map<String, Any>

    abstract fun setProcessing(processing: Boolean)

    abstract val isProcessing: Boolean

    abstract val disabledMethodIds: Set<String>

    abstract val isAutoSubmit: Boolean

    abstract val selectedPayMethod: PayMethod?
}
