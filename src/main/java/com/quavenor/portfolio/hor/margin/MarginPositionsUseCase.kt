package com.quavenor.portfolio.hor.margin

import androidx.lifecycle.MutableLiveData
import app.portfolio.margin2.InstrumentsState
import app.portfolio.margin2.MarginPositionsState
import app.portfolio.margin2.PositionsState

/** The open margin positions of the portfolio. */
class MarginPositionsUseCase {

    /** The open positions' rows as last worked out. */
    val positionsState = MutableLiveData<PositionsState>()

    /** The instruments of the open positions as last worked out; set after [positionsState]. */
    val instrumentsState = MutableLiveData<InstrumentsState>()

    /** The open margin positions as listed. */
    val positions = MutableLiveData<List<Any?>>()

    /** The open margin positions' state as last worked out. */
    val positionsData = MutableLiveData<MarginPositionsState>()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginPositionsUseCase"
    }
}
