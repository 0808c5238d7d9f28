package session

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** Tells whoever listens that the stored auth state (such as the auth type) changed. */
object AuthStateNotifier {
    private val changes = PublishProcessor.create<Unit>().toSerialized()

    /** One item each time [notifyChanged] is called, from the subscription on. */
    @JvmStatic
    fun observeChanges(): Flowable<Unit> = changes

    @JvmStatic
    fun notifyChanged() {
        changes.onNext(Unit)
    }
}
