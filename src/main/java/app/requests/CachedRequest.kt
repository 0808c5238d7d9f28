package app.requests

import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable
import io.reactivex.Scheduler
import websocket.SocketClient

/** Requests over the server's socket whose latest answer is kept and shared by all who listen. */
object CachedRequest {

    /** [request] with its defaults, in the compiled form its callers use. */
    object Defaults {
        /**
         * The answers of [source] under [tag], asked again on each signal of the stream that
         * [reloads] gives (a function giving a Flowable); [scheduler] runs it (bit 8 of [mask] or a
         * null one: the background scheduler).
         */
        fun <T : Any> request(
            socket: SocketClient,
            tag: String,
            reloads: Any,
            source: Flowable<T>,
            scheduler: Scheduler?,
            mask: Int
        ): RxLiveStreamSupplier<T> =
            CachedRequest.request(socket, tag, reloads, source, if (mask and 8 != 0) null else scheduler)
    }

    /**
     * The answers of [source] under [tag] on [socket], asked once and again on each signal of the
     * stream that [reloads] gives; the latest answer is kept for whoever subscribes next.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> request(socket: SocketClient, tag: String, reloads: Any, source: Flowable<T>, scheduler: Scheduler?): RxLiveStreamSupplier<T> {
        val signals = Flowable.defer { (reloads as () -> Any?).invoke() as Flowable<Any> }
        val answers = signals.map { Unit }.startWith(Unit).switchMap { source }
            .subscribeOn(scheduler ?: RxSchedulers.backgroundScheduler)
        return RxLiveStreamSupplier(tag, answers)
    }
}
