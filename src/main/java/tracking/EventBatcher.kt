package tracking

import app.functions9.SwitchFunction3
import io.reactivex.Completable

/** Sends the app's tracking events to the server in bulk. */
object EventBatcher {

    /** Sends [events] (their JSON forms) in one bulk request, the one that [SwitchFunction3] kind 18 makes. */
    @JvmStatic
    fun sendEvents(events: List<*>): Completable = SwitchFunction3(18).invoke(events) as Completable
}
