package streams

import auth.SocketConnectionState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

/** Makes the shared live streams of a screen's state. */
object StreamSupplier {
    /**
     * The live stream [tag] that [factory] makes again from each item of [triggers] (and of
     * [restarts] when given); [defaults] is the mask of the options left at their defaults, as
     * [SocketConnectionState.Factory.create] takes them.
     */
    @JvmStatic
    fun create(owner: Any?, tag: String, factory: Any?, triggers: Any?, restarts: Any?, defaults: Int): RxLiveStreamSupplier<Any?> =
        SocketConnectionState.Factory.create(owner, tag, factory, triggers, restarts, defaults)
}
