package Ci

import app.logging.Logger

/**
 * The error handler of the deep link [action] that could not be run, chosen by [kind] (5: a
 * pending order whose feature, balance or settings didn't allow it): the error is logged with the
 * action, and nothing opens.
 */
class PrimaryLambdaSwitch(val action: Any?, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(TAG, "Deeplink $action not opened ($kind)", error)
    }

    companion object {
        const val TAG = "TradeDeeplink"
    }
}
