package com.quavenor.instrument.expirations.fx

import com.quavenor.core.microservices.trading.response.instrument.Strike
import io.reactivex.Completable
import io.reactivex.Maybe

/** Keeps the strike chosen in the fx expiration chooser ([source]). */
class StrikeRepository(val source: Store = Store()) {

    /** The strike chosen last; none until one is saved. */
    class Store {
        @Volatile
        private var current: Strike? = null

        /** The strike saved now; empty when none is. */
        fun loadCurrent(): Maybe<Strike> = Maybe.defer { current?.let { Maybe.just(it) } ?: Maybe.empty() }

        /** Keeps [strike] as the one chosen, when subscribed. */
        fun save(strike: Strike): Completable = Completable.fromAction { current = strike }
    }
}
