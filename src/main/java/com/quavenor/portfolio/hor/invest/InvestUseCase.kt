package com.quavenor.portfolio.hor.invest

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.position.Position
import app.dispatch.QuotesSource
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** The invest portfolio's state: the open invest positions as they arrive. */
class InvestUseCase {
    /** The invest items last made from the positions. */
    val investItems = MutableLiveData<List<*>>()

    /** The latest open positions, posted before they are turned into items. */
    val positionsData = MutableLiveData<List<Position>>()

    /** The latest data of the invest underlying asset. */
    val underlyingData = MutableLiveData<investment.InvestUnderlyingData>()

    /** Where the invest assets' quotes come from: the app's default source. */
    val quotesSource: QuotesSource get() = QuotesSource.DEFAULT

    /** Keeps the invest items last given and emits them to its observers. */
    val repository = ItemsRepository()

    /** The kept invest items: [observe] stores the given list and streams every list kept since. */
    class ItemsRepository {
        private val items = BehaviorProcessor.create<List<*>>()

        fun observe(values: List<*>): Flowable<List<*>> {
            items.onNext(values)
            return items.onBackpressureLatest()
        }
    }

    companion object {
        val TAG: String = InvestUseCase::class.java.simpleName
    }
}
