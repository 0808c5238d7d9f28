package tournament.flow

import io.reactivex.Flowable
import timber.log.Timber

/** Makes the tournament repository's shared streams. */
object TournamentStreamFactory {

    /**
     * [source] shared by its subscribers: the latest value is replayed to a new one, and the source
     * is left when the last one leaves. [name] labels the stream's errors in the log.
     */
    fun <T> fromFlowable(name: String, source: Flowable<T>): Flowable<T> =
        source.doOnError { Timber.w(it, "%s failed", name) }
            .replay(1)
            .refCount()
}
