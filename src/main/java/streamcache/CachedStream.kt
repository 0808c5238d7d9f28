package streamcache

import auth.SocketConnectionState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

/** The named live streams kept on the app's socket connection ([SocketConnectionState.Factory]), under the name the cache callers use. */
object CachedStream {

    object Factory {
        /**
         * The live stream [tag] made by [factory] on [owner]; [timing] and [policy] are the
         * schedulers it is made and delivered on, and [defaults] the mask of the options left at
         * their defaults (as [SocketConnectionState.Factory.create] takes them).
         */
        @JvmStatic
        fun create(owner: Any?, tag: String, factory: Any?, timing: Any?, policy: Any?, defaults: Int): RxLiveStreamSupplier<Any?> =
            SocketConnectionState.Factory.create(owner, tag, factory, timing, policy, defaults)
    }
}
