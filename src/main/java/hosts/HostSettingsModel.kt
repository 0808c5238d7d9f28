package hosts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The server host chosen on the host settings screen ([host]) and the message that tells the user
 * what changed ([statusMessage]).
 */
class HostSettingsModel : ViewModel() {
    /** The host as typed or picked. */
    val host = MutableLiveData<Any?>()

    /** What the screen tells the user about the last change. */
    val statusMessage = MutableLiveData<String>()
}
