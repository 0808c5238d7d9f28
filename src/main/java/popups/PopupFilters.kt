package popups

import com.quavenor.popups_api.IPopup
import com.quavenor.popups_api.LocalPopup

/** Checks made on popups before one of them is shown. */
object PopupFilters {
    /**
     * Throws IllegalStateException for a popup the server sent: only the app's own popups
     * ([LocalPopup]) are picked from the registry's order.
     */
    @JvmStatic
    val apiCheck: (IPopup) -> Unit = { popup ->
        check(popup is LocalPopup) { "Popup ${popup.id} came from the API" }
    }
}
