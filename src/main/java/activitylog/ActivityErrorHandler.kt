package activitylog

import logging.Logger

/** Logs a failure of the user-activity events' stream; [kind] 0 is the chat's subscription. */
class ActivityErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("UserActivity", "Error observing user activity", error)
    }
}
