package com.quavenor.portfolio.hor.invest

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.position.Position
import app.dispatch.QuotesSource

/** The invest portfolio's state: the open invest positions as they arrive. */
class InvestUseCase {
    /** The latest open positions, posted before they are turned into items. */
    val positionsData = MutableLiveData<List<Position>>()

    /** Where the invest assets' quotes come from: the app's default source. */
    val quotesSource: QuotesSource get() = QuotesSource.DEFAULT

    companion object {
        val TAG: String = InvestUseCase::class.java.simpleName
    }
}
