package entries

import com.quavenor.popups_api.IPopup

/** A popup waiting to be shown: the [popup], and whether the server sent it ([fromApi]) rather than the app. */
data class PopupEntry(val popup: IPopup, val fromApi: Boolean)
