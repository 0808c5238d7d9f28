package com.quavenor.portfolio.details

/** What a position's details screen shows of the position. */
interface PositionDetails {
    /** The take profit and stop loss of the position ([limits]; null while it has none). */
    data class TpslData(val limits: com.quavenor.tpsl.hor.TpslData?)
}
