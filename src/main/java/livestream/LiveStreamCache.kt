package livestream

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/** Keeps the live streams that their owners share under a name. */
object LiveStreamCache {

    object Defaults {
        private val streams = ConcurrentHashMap<Pair<Any?, String>, RxLiveStreamSupplier<*>>()

        /**
         * [stream] as a live stream of [owner] named [name], shared by its subscribers; the first
         * stream made for an owner and name is kept and given again.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> stream(owner: Any?, name: String, stream: Flowable<T>): Flowable<T> =
            (streams.getOrPut(owner to name) { RxLiveStreamSupplier(name, stream) } as RxLiveStreamSupplier<T>).stream()
    }
}
