package keypad

import logging.LogWriter

/** Logs the keys pressed on a keypad. */
object Logger {
    private const val TAG = "Keypad"

    /** Writes the character a pressed key produced. */
    @JvmStatic
    fun logKey(key: String) = LogWriter.write(LogWriter.I, TAG, "Key pressed: $key", null)
}
