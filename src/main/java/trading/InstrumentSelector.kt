package trading

import java.util.concurrent.ConcurrentHashMap

/**
 * What is picked on the trade room's chart: the bets, the position picked in each tab, the orders
 * and the units shown. One for the app ([getInstance], [instance]); logging out clears it all.
 */
class InstrumentSelector private constructor() {

    /** The ids of the bets picked. */
    val selectedBets: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** The id of the position picked, per tab id. */
    val selectedPositions: MutableMap<String, String> = ConcurrentHashMap()

    /** The ids of the orders picked. */
    val selectedOrders: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The units shown on the chart. */
    val visibleUnits: MutableSet<Any> = ConcurrentHashMap.newKeySet()

    /** The bet [betId] was picked. */
    fun onBetSelected(betId: Long) {
        selectedBets.add(betId)
    }

    /** The position [positionId] was picked in the tab [tabId]. */
    fun setSelectedPosition(tabId: String, positionId: String) {
        selectedPositions[tabId] = positionId
    }

    /** The position [positionId] was picked in the tab numbered [tabId]; a null id unpicks the tab's position. */
    fun setSelectedPosition(tabId: Int, positionId: String?) {
        if (positionId != null) {
            selectedPositions[tabId.toString()] = positionId
        } else {
            selectedPositions.remove(tabId.toString())
        }
    }

    /** The share of traders (in percent) who bet on a rise, per asset: "<active name>:<asset id>". */
    val tradersMoodCallPercentages: MutableMap<String, Int> = ConcurrentHashMap()

    /** [percent] of the traders of asset [assetId] (of the active named [activeName]) bet on a rise. */
    fun setTradersMoodCallPercentage(assetId: Int, activeName: String, percent: Int) {
        tradersMoodCallPercentages["$activeName:$assetId"] = percent
    }

    fun clearBets() = selectedBets.clear()

    fun clearPositions() = selectedPositions.clear()

    fun clearOrders() = selectedOrders.clear()

    fun clearVisibleUnits() = visibleUnits.clear()

    companion object {
        private val shared by lazy { InstrumentSelector() }

        @JvmStatic
        fun getInstance(): InstrumentSelector = shared

        /** The same as [getInstance]. */
        @JvmStatic
        fun instance(): InstrumentSelector = shared

        /** The same as [getInstance]. */
        @JvmStatic
        fun current(): InstrumentSelector = shared
    }
}
