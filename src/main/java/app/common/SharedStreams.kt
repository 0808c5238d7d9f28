package app.common

import auth.SocketConnectionState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/** The live streams that the deposit bonus code shares on the socket connection, under the names it gives them. */
object SharedStreams {

    /** Streams shared under a tag, made once and kept while anyone listens. */
    object Cache {
        /**
         * A live stream named [tag] that [factory] makes again on each item of [triggers] (and of
         * [restarts] when given): the same as [SocketConnectionState.Factory.create].
         */
        @JvmStatic
        fun shareByKey(
            connection: Any?,
            tag: String,
            factory: Any?,
            triggers: Any?,
            restarts: Any?,
            defaults: Int,
        ): RxLiveStreamSupplier<Any?> =
            SocketConnectionState.Factory.create(connection, tag, factory, triggers, restarts, defaults)

        /** [stream] shared under [tag]. */
        @JvmStatic
        fun <T> share(connection: Any?, tag: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
            SocketConnectionState.Factory.from(connection, tag, stream)
    }
}
