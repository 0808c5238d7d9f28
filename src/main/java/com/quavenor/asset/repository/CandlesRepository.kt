package com.quavenor.asset.repository

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** The app's chart candles: whether the first candles of the chart have arrived yet ([firstCandlesReceived]). */
class CandlesRepository {

    private val received = BehaviorProcessor.createDefault(false)

    /** False until the first candles arrive, then true; the latest is replayed. */
    fun firstCandlesReceived(): Flowable<Boolean> = received.distinctUntilChanged()

    fun onFirstCandlesReceived() {
        received.onNext(true)
    }

    companion object {
        /** The app's one repository. */
        @JvmStatic
        val instance = CandlesRepository()
    }
}
