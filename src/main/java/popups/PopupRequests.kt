package popups

import app.popup.PopupRepository
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup
import app.popup.observePopup as observeLocalPopup

/**
 * [app.popup.observePopup] for callbacks that return a value: shows [popup] for [fragment]'s view
 * and runs [onComplete] once it has been completed.
 */
fun PopupRepository.observePopup(popup: LocalPopup, fragment: IQFragment, onComplete: (Any?) -> Any?) =
    observeLocalPopup(popup, fragment) { onComplete(it) }
