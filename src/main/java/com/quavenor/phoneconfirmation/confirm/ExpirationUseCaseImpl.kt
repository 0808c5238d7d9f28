/*
 * Turns the stored time of the last phone-confirm request into an observable expiration state.
 * reset reads that time from preferences and pushes it into a behavior processor. expirationState
 * switch-maps each pushed time to a new stream built by SwitchFunction1, maps its items to
 * ExpirationState through ActionLambda, drops repeats and exposes the result as LiveData. The
 * processor starts empty, so nothing is emitted before the first reset.
 */
package com.quavenor.phoneconfirmation.confirm

import app.compose.ActionLambda
import adapters.FunctionAdapter
import androidx.lifecycle.LiveData
import app.callbacks2.FunctionAdapter2
import codes.ConfirmCodeHelper
import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.rx.toLiveData
import phoneconfirmation.ExpirationState
import phoneconfirmation.ExpirationTracker
import app.functions9.SwitchFunction1
import io.reactivex.processors.BehaviorProcessor
import auth.ChartData

class ExpirationUseCaseImpl(
    val timeManager: ChartData,
    val confirmCodeHelper: ConfirmCodeHelper,
    private val prefsProvider: PrefsProvider
) : ExpirationTracker {

    /**
     * toSerialized lets onNext be called from any thread, and the processor replays its latest
     * time to each new subscriber.
     */
    private val expirationSubject = BehaviorProcessor.create<Long>().toSerialized()

    override val expirationState: LiveData<ExpirationState>
        get() = expirationSubject
            .switchMap(FunctionAdapter(SwitchFunction1(this, 10), 10) as io.reactivex.functions.Function<Long, org.reactivestreams.Publisher<Any>>)
            .map(FunctionAdapter2(ActionLambda(this, 8), 10) as io.reactivex.functions.Function<Any, ExpirationState>)
            .distinctUntilChanged()
            .toLiveData()

    companion object {
    }

    /** The time left until [requestTime], in milliseconds; 0 once it has passed. */
    fun nearestExpirationTime(requestTime: Long): Long = Math.max(requestTime - System.currentTimeMillis(), 0L)

    override fun reset() {
        // A missing key pushes 0.
        expirationSubject.onNext(prefsProvider.get().preferences.getLong("time_request_phone_confirm", 0L))
    }
}
