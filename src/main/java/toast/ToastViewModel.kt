/*
 * View model that keeps the toasts event sender and push manager passed to its constructor as
 * read-only properties.
 */
package toast

import androidx.lifecycle.ViewModel
import com.quavenor.push.PushManager
import toastsmanager.EventSender

class ToastViewModel : ViewModel {
    val toastsManager: EventSender

    val pushManager: PushManager

    constructor(
        toastsManager: EventSender,
        pushManager: PushManager
    ) : super() {
        this.toastsManager = toastsManager
        this.pushManager = pushManager
    }
}
