package connection

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The state of the server connection; one per app component. Taken as connected until the
 * connection reports otherwise through [update].
 */
class ConnectionState {
    private val connected = BehaviorProcessor.createDefault(true)

    /** Whether the connection is up: the latest state first, then each change. */
    fun isConnected(): Flowable<Boolean> = connected.distinctUntilChanged()

    /** Records that the connection went up ([isUp] true) or down. */
    fun update(isUp: Boolean) {
        connected.onNext(isUp)
    }
}
