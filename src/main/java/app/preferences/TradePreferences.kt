package app.preferences

import app.instruments.InstrumentSelector

/**
 * The trade room's preferences as the chart settings set them. Flags are ints: 1 is on, 0 off.
 * One for the app ([getInstance]).
 */
class TradePreferences private constructor() {

    /** Turns small deals on or off ([enabled]); [save] other than 0 also keeps the choice. */
    fun setSmallDealsEnabled(enabled: Int, save: Int) {
        InstrumentSelector.getInstance().setSmallDealsEnabled(enabled != 0, save != 0)
    }

    companion object {
        private val shared by lazy { TradePreferences() }

        @JvmStatic
        fun getInstance(): TradePreferences = shared
    }
}
