package popups

import app.popup.PopupRepository
import app.popup.observePopupSimple
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup

/** Shows the app's local popups. */
object Popups {
    /** Shows [popup] on [fragment] through [manager], as [observePopupSimple] does. */
    @JvmStatic
    fun show(manager: PopupRepository, popup: LocalPopup, fragment: IQFragment) =
        observePopupSimple(manager, popup, fragment)
}
