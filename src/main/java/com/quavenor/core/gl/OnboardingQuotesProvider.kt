package com.quavenor.core.gl

import app.logging.Logger2
import app.onboarding.ServerTimeSnapshot
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The quotes of the options onboarding's practice chart: one of [quotes] per practice second, taken
 * in turn (starting again after the last), emitted each time the practice clock moves on.
 */
class OnboardingQuotesProvider(private val quotes: List<Double>) {

    private val quoteProcessor = BehaviorProcessor.create<Double>()

    /** The practice quote, again at each new practice time. */
    fun observeQuote(): Flowable<Double> = quoteProcessor

    /** The practice quote at [seconds] of practice time; null when there are no quotes. */
    fun quoteAt(seconds: Long): Double? =
        if (quotes.isEmpty()) null else quotes[Math.floorMod(seconds, quotes.size.toLong()).toInt()]

    companion object {
        private const val TAG = "OnboardingQuotesProvider"

        /** Emits the quote of the practice time in [snapshot] from [provider]. */
        @JvmStatic
        fun handleServerTime(provider: OnboardingQuotesProvider, snapshot: ServerTimeSnapshot) {
            provider.quoteAt(snapshot.time.seconds)?.let { provider.quoteProcessor.onNext(it) }
        }

        /** Logs an error of the practice quotes stream. */
        @JvmStatic
        fun onQuotesError(error: Throwable) {
            Logger2.error(TAG, "Error while providing onboarding quotes", error)
        }
    }
}
