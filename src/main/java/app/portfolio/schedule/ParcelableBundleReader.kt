package app.portfolio.schedule

import io.reactivex.functions.Consumer
import logging.Logger

/** The error end of the schedule's order events: the error is logged and the events stop. */
class ParcelableBundleReader : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.warn(TAG, "order events failed", error)
    }

    companion object {
        const val TAG = "OrderScheduleFragment"
    }
}
