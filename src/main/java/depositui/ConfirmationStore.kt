package depositui

import com.braintreepayments.api.z0_2
import com.quavenor.deposit.activityresult.PayPalResult
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * The PayPal payment's state on the deposit perform screen: the [fragment] it runs from, the
 * Braintree client made for it, and where a PayPal result goes ([setResult]; nowhere until set).
 */
class ConfirmationStore(val fragment: DepositPerformDarkFragment) {
    var braintreeClient: z0_2? = null

    var setResult: (PayPalResult) -> Any? = {}
}
