package streams

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/** Makes the live streams that are shared under a name. */
object NamedStream {
    /** [stream] as a live stream of [registry], shared by its subscribers under [name]. */
    @JvmStatic
    fun <T> create(registry: StreamRegistry, name: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
        registry.createLiveStream(name, stream)
}
