package app.gdpr

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps the user's GDPR consent for the app's run and tells its changes. */
object GdprRepository {
    private val consent = BehaviorProcessor.create<GdprConsent>()

    /** Stores [value] when subscribed to; a consent without a time gets the current time. */
    @JvmStatic
    fun update(value: GdprConsent): Completable = Completable.fromAction {
        consent.onNext(if (value.time == null) value.copy(time = System.currentTimeMillis()) else value)
    }

    /** The consent given, the latest first; nothing until one is. */
    @JvmStatic
    fun observe(): Flowable<GdprConsent> = consent
}
