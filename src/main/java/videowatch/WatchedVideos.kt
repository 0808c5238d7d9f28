package videowatch

import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArraySet

/** The ids of the videos that the user has watched, as this app has recorded them. */
object WatchedVideos {
    private val ids = CopyOnWriteArraySet<Long>()

    /** The watched ids as they are now, read when the answer is subscribed to. */
    @JvmStatic
    fun refresh(): Single<Set<Long>> = Single.fromCallable { ids.toSet() }

    /** Records that the video [id] has been watched. */
    @JvmStatic
    fun add(id: Long) {
        ids.add(id)
    }
}
