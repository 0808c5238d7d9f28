package socket

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/** The app's socket connection, whose live streams the repositories are made on. */
object DefaultSocketConnectionState {
    /** A live stream named [tag] on [stream]: shared by its subscribers, the latest item first. */
    @JvmStatic
    fun <T> createLiveStream(tag: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
        RxLiveStreamSupplier.simple(tag, stream)
}
