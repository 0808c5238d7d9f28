package app.pricing

import io.reactivex.Flowable

/** The values (prices) of the instruments by asset id, as [provider] gives them. */
class InstrumentValueStream(val provider: ValueProvider) {

    /** Gives the values of the instruments by asset id, again on each change. */
    interface ValueProvider {
        fun values(): Flowable<Map<Int, Double>>
    }
}
