package app.popup

import com.quavenor.popups_api.IPopup
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.CompletableSubject

/**
 * The popup manager: popups wait in a queue and are handed out one at a time, a
 * [PriorityPopup] ahead of the others. The next popup goes out once the one out has been completed
 * (its screen closed, or nothing to show for it). Showing completes when the popup is completed;
 * showing a popup whose id is already waiting or out waits for that one instead of adding another.
 */
class PopupRepositoryImpl : PopupRepository, PopupSource {

    private val lock = Any()
    private val queue = ArrayList<IPopup>()
    private val waiters = HashMap<String, CompletableSubject>()
    private val running = HashSet<String>()
    private var current: IPopup? = null

    /** The popup out now, or [NONE]. */
    private val out = BehaviorProcessor.createDefault<Any>(NONE)

    override fun getPopups(): Flowable<IPopup> = out.filter { it !== NONE }.map { it as IPopup }

    override fun showPopup(popup: IPopup): Completable = Completable.defer {
        val waiter = synchronized(lock) {
            waiters[popup.id] ?: CompletableSubject.create().also {
                waiters[popup.id] = it
                if (popup is PriorityPopup) queue.add(0, popup) else queue.add(popup)
            }
        }
        next()
        waiter
    }

    override fun runPopup(popupId: String, trigger: String): Completable = Completable.fromAction {
        synchronized(lock) { running.add(popupId) }
    }

    /**
     * Completes the popup [popupId]: whoever showed it hears so, and the next popup goes out. A
     * [shallowComplete] only closes it here; there is no server to tell for the app's own popups.
     */
    override fun completePopup(popupId: String, shallowComplete: Boolean): CompletableAndThenCompletable =
        CompletableAndThenCompletable(
            Completable.fromAction {
                val waiter = synchronized(lock) {
                    running.remove(popupId)
                    queue.removeAll { it.id == popupId }
                    if (current?.id == popupId) current = null
                    waiters.remove(popupId)
                }
                waiter?.onComplete()
            },
            Completable.fromAction { next() }
        )

    /** Completes (shallowly) the popup out now; with none out, nothing happens. */
    override fun dismissCurrentDialog() {
        val popup = synchronized(lock) { current } ?: return
        completePopup(popup.id, true).subscribe()
    }

    /** Whether the popup [popupId] is on screen. */
    fun isRunning(popupId: String): Boolean = synchronized(lock) { popupId in running }

    /** Hands out the first waiting popup when none is out; with none waiting, nothing is out. */
    private fun next() {
        synchronized(lock) {
            val value: Any = when {
                current != null -> return
                queue.isEmpty() -> NONE
                else -> queue.removeAt(0).also { current = it }
            }
            if (value === NONE && out.value === NONE) return
            out.onNext(value)
        }
    }

    companion object {
        private val NONE = Any()

        /** The app's popup manager: one for the whole app, so every screen sees the same queue. */
        @JvmStatic
        val instance: PopupRepositoryImpl by lazy { PopupRepositoryImpl() }
    }
}
