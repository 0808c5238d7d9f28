package depositui

import app.ui.callbacks2.PayPalState
import com.quavenor.deposit.activityresult.PayPalResult

/**
 * The PayPal payment's state on the deposit perform screen, under the name the screen imports: the
 * first-commit [PayPalState].
 */
typealias ConfirmationStore = PayPalState

/** Where a PayPal result goes: [PayPalState.resultCallback], under the name the screen sets. */
@Suppress("UNCHECKED_CAST")
var PayPalState.setResult: (PayPalResult) -> Any?
    get() = resultCallback
    set(value) {
        resultCallback = value as (PayPalResult) -> Unit
    }
