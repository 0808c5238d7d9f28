package velroto

import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import popupinfo.PopupContent

/** Turns a pending order settings state into the content of its information popup. */
interface SettingsMapper {
    fun createModel(state: EllaTorOrderSettingsState): PopupContent
}
