package actions

import phoneverification.BillingPhoneVerifier
import rxcallbacks.ErrorCallback

/**
 * Runs on a stream's success; [kind] picks the action on [target] with [argument]. Kind 4: the
 * billing phone verifier sends the code to the phone [argument] again, its answer handled by the
 * verifier (errors are logged).
 */
class SuccessCallback(private val kind: Int, private val target: Any, private val argument: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val verifier = target as BillingPhoneVerifier
                verifier.addDisposable(verifier.sendCode(argument as String).subscribe({}, ErrorCallback(7)))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
