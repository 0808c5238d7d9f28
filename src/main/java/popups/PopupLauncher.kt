package popups

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup

/** Shows popups over a screen. */
interface PopupLauncher {
    /** Shows [popup] over [fragment]. */
    fun show(fragment: IQFragment, popup: LocalPopup)
}
