package com.quavenor.portfolio.fragment.portfolio_context

/** A portfolio page that lists open positions. */
interface OpenPositionsPage {

    /** Gives each row key of an open positions list one stable adapter id. */
    class StableIds {
        private val ids = HashMap<String, Long>()

        @Synchronized
        fun getId(key: String): Long = ids.getOrPut(key) { ids.size.toLong() + 1 }
    }

    companion object {
        /** Stable ids shared by every open positions list. */
        val STABLE_IDS = StableIds()
    }
}
