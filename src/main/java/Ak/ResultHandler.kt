package Ak

import app.logging.Logger

/**
 * The error handler of a trade room's deep link action, chosen by [kind] (8: the switch to the
 * balance the link names): the error is logged, and the balance stays as it was.
 */
class ResultHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(TAG, "Deeplink action $kind failed", error)
    }

    companion object {
        const val TAG = "TradeDeeplink"
    }
}
