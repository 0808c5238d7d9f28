package com.quavenor.portfolio.data

/** The selection of positions in the portfolio list. */
interface PortfolioSelection {
    /** Tells whether the position [uid] of the group [groupUid] is among the selected ones. */
    interface Matcher {
        fun isSelected(uid: String, groupUid: String): Boolean
    }
}
