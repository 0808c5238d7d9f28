package com.quavenor.portfolio

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.portfolio.position.Position

/** The user's open [positions] at one moment, as the portfolio's notifications read them. */
class PortfolioSnapshot(val positions: List<Position>) {

    /**
     * The positions in groups of the kind [type] names, each group in the positions' order:
     * [AssetGroupTick.Type.INSTRUMENT_TYPE] groups them by instrument type.
     */
    fun grouped(type: AssetGroupTick.Type): Map<InstrumentType, List<Position>> = when (type) {
        AssetGroupTick.Type.INSTRUMENT_TYPE -> positions.groupBy { it.instrumentType }
    }
}
