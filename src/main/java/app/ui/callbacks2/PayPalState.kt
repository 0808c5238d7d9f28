/*
 * Holds mutable PayPal flow state for a dark deposit fragment: a nullable client set later, and a
 * result callback that callers can replace.
 */
package app.ui.callbacks2

import app.functions3.ActionFunction2
import com.braintreepayments.api.z0_2
import com.quavenor.deposit.activityresult.PayPalResult
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

class PayPalState(val fragment: DepositPerformDarkFragment) {
    var braintreeClient: z0_2? = null
    var resultCallback: (PayPalResult) -> Unit = ActionFunction2(1) as (PayPalResult) -> Unit
}
