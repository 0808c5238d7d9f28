package app.handlers

import app.analytics.EmptyParams
import app.events.EventLogger

/** The analytics of the take profit / stop loss keyboard: which key was pressed. */
object TpslKeyboardAnalytics {
    /** Logs a press of [key] (the character typed) as "tpsl-limits_keyboard-button-[key]". */
    @JvmStatic
    fun trackKey(key: String) = EventLogger.logEvent("button_pressed", "tpsl-limits_keyboard-button-$key", EmptyParams)
}
