package popups

import androidx.lifecycle.MutableLiveData
import com.quavenor.popups_api.LocalPopup

/** The local popups of one view model: [manager] shows them one at a time. */
class LocalPopups(val manager: LocalPopupManager = LocalPopupManager())

/**
 * Keeps the local popup a view model shows now in [current], for its screen to show; a new one
 * replaces it and [close] takes it away.
 */
class LocalPopupManager {
    val current = MutableLiveData<LocalPopup?>()

    /** Shows [popup]; answers it. */
    fun show(popup: LocalPopup): LocalPopup? {
        current.postValue(popup)
        return popup
    }

    /** Takes the shown popup away; answers null, as nothing is shown any more. */
    fun close(): LocalPopup? {
        current.postValue(null)
        return null
    }
}
