package app.instruments

import com.quavenor.hor.ClientPrefs

/**
 * The trade room's choice of instruments: whether small deals are offered. One for the app
 * ([getInstance]); the choice starts from what the app's preferences kept.
 */
class InstrumentSelector private constructor() {

    @Volatile
    var smallDealsEnabled: Boolean = ClientPrefs.instance().prefs.getBoolean(KEY_SMALL_DEALS, false)
        private set

    /** Turns small deals on or off; [save] also keeps the choice in the app's preferences. */
    fun setSmallDealsEnabled(enabled: Boolean, save: Boolean) {
        smallDealsEnabled = enabled
        if (save) ClientPrefs.instance().prefs.putBoolean(KEY_SMALL_DEALS, enabled)
    }

    private val tabParams = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    /** The chart tabs registered with [addTab]: each tab's parameters by its key. */
    val tabs: Map<String, Map<String, Any?>> get() = tabParams

    /** Registers the tab with [key] and its parameters; a tab added again replaces its parameters. */
    fun addTab(key: String, params: Map<String, Any?>) {
        tabParams[key] = params
    }

    companion object {
        private const val KEY_SMALL_DEALS = "small_deals_enabled"

        private val shared by lazy { InstrumentSelector() }

        @JvmStatic
        fun getInstance(): InstrumentSelector = shared
    }
}
