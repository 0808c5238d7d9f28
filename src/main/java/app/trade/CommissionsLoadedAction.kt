package app.trade

import io.reactivex.functions.Action
import logging.Logger2

/** Logs that the commission settings of every margin instrument type are loaded. */
class CommissionsLoadedAction : Action {
    override fun run() {
        Logger2.d(TAG, "margin commissions loaded", null)
    }

    companion object {
        const val TAG = "CommissionsLoadedAction"
    }
}
