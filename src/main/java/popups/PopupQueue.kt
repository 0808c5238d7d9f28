package popups

import com.quavenor.popups_api.IPopup
import io.reactivex.subjects.BehaviorSubject

/**
 * App-wide queue of the popups waiting to be shown, in order. A change is published as a whole
 * new list through [processor], never by editing the current one.
 */
object PopupQueue {
    @JvmField
    val processor = QueueProcessor()

    /** The queue's processor under the name the connection callbacks publish to. */
    val items: QueueProcessor get() = processor

    /** One queued popup. */
    class Entry(val popup: IPopup)

    /** Keeps the current queue in [subject] and publishes its replacements. */
    class QueueProcessor {
        val subject: BehaviorSubject<List<Entry>> = BehaviorSubject.create()

        fun onNext(queue: List<Entry>) = subject.onNext(queue)
    }
}
