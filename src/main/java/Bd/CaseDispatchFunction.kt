package Bd

import app.logging.Logger

/**
 * The error handler of a trade room's deep link feature check, chosen by [kind] (7: whether the
 * leaderboard is on): the error is logged, and the link opens nothing.
 */
class CaseDispatchFunction(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(TAG, "Deeplink feature check $kind failed", error)
    }

    companion object {
        const val TAG = "TradeDeeplink"
    }
}
