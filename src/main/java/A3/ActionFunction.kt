package A3

import app.logging.Logger

/**
 * The error handler of a trade room's deep link check, chosen by [kind] (2: whether the promo
 * centre is on): the error is logged, and the link opens nothing.
 */
class ActionFunction(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(TAG, "Deeplink check $kind failed", error)
    }

    companion object {
        const val TAG = "TradeDeeplink"
    }
}
