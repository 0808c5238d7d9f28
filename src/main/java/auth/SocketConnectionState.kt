package auth

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The socket connection to the server, on which the repositories make their named live streams:
 * shared by all subscribers, the latest item first.
 */
interface SocketConnectionState {

    fun <T> createLiveStream(tag: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
        RxLiveStreamSupplier.simple(tag, stream)

    /**
     * A live stream named [tag] that [factory] makes again on each item of [triggers], and again on
     * each item of [restarts]: [Factory.create] with every option at its default.
     */
    fun create(tag: String, factory: Any?, triggers: Any?, restarts: Any?): RxLiveStreamSupplier<Any?> =
        Factory.create(this, tag, factory, triggers, restarts, 0)

    /** Each time the socket connects; the app's one connection is taken as connected from the start. */
    fun connectedEvents(): Flowable<Unit> = Flowable.just(Unit)

    /** Each time the socket disconnects; the app's one connection reports none. */
    fun disconnectedEvents(): Flowable<Unit> = Flowable.never()

    /** A live stream on [stream], named after its maker. */
    fun <T> create(stream: Flowable<T>): RxLiveStreamSupplier<T> = createLiveStream(javaClass.simpleName, stream)

    /**
     * A live stream named [tag] that [factory] (a function of nothing, given Unit) makes, made
     * again on each item of [restarts].
     */
    fun createStream(tag: String, factory: Function<*>, restarts: Flowable<*>): RxLiveStreamSupplier<Any?> =
        RxLiveStreamSupplier.createLiveStreamSupplier(tag, factory, Flowable.just(Unit), restarts)

    /** [stream] shared under [tag], kept on for [keepAlive] [unit] after its last subscriber leaves. */
    fun <T> observe(tag: String, stream: Flowable<T>, keepAlive: Long, unit: TimeUnit): Flowable<T> =
        createLiveStream(tag, stream.replay(1).refCount(keepAlive, unit)).stream().map { it }

    /**
     * The live streams made by a factory: [create] makes one named [tag] from [factory] (a function
     * of the account, or of nothing), again for each item of [accounts] when that is a stream, and
     * again on each item of [restarts] when that is one; [defaults] is the mask of the options left
     * at their defaults.
     */
    object Factory {
        @JvmStatic
        fun create(
            connection: Any?,
            tag: String,
            factory: Any?,
            accounts: Any?,
            restarts: Any?,
            defaults: Int,
        ): RxLiveStreamSupplier<Any?> {
            val make = factory as Function<*>
            val accountStream = accounts as? Flowable<*>
            val restartStream = restarts as? Flowable<*>
            // Callers that pass schedulers instead name where the stream is made and delivered.
            if (accounts is Scheduler) {
                return RxLiveStreamSupplier.createLiveStreamSupplier(tag, make, accounts, restarts as? Scheduler ?: accounts)
            }
            return when {
                accountStream != null && restartStream != null ->
                    RxLiveStreamSupplier.createLiveStreamSupplier(tag, make, accountStream, restartStream)
                accountStream != null -> RxLiveStreamSupplier.createLiveStreamSupplier(tag, make, accountStream)
                else -> RxLiveStreamSupplier.createLiveStreamSupplier(tag, make, Flowable.just(Unit))
            }
        }

        /** [stream] shared under [tag]. */
        @JvmStatic
        fun <T> from(connection: Any?, tag: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
            RxLiveStreamSupplier.simple(tag, stream)
    }

    /** The same as [Factory], under the name some callers use. */
    object Builder {
        @JvmStatic
        fun create(connection: Any?, tag: String, factory: Any?, accounts: Any?, restarts: Any?, defaults: Int) =
            Factory.create(connection, tag, factory, accounts, restarts, defaults)
    }

    companion object : SocketConnectionState {
        /** The app's one socket connection. */
        @JvmField
        val DEFAULT: SocketConnectionState = this

        @JvmStatic
        fun create(connection: Any?, tag: String, factory: Any?, accounts: Any?, restarts: Any?, defaults: Int) =
            Factory.create(connection, tag, factory, accounts, restarts, defaults)

        /** [stream] shared under [tag]: the same as [Factory.from]. */
        @JvmStatic
        fun <T> share(connection: Any?, tag: String, stream: Flowable<T>): RxLiveStreamSupplier<T> =
            Factory.from(connection, tag, stream)
    }
}
