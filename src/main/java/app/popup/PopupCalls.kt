package app.popup

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup

/** [PopupRepository.observePopupSimple] with the repository passed first. */
fun observePopupSimple(repository: PopupRepository, popup: LocalPopup, fragment: IQFragment) =
    repository.observePopupSimple(popup, fragment)

/** [PopupRepository.observePopup] with the repository passed first; [onDismiss] runs once the popup is done. */
fun observePopup(repository: PopupRepository, popup: LocalPopup, fragment: IQFragment, onDismiss: (Unit) -> Unit) =
    repository.observePopup(popup, fragment) { onDismiss(Unit) }

/** Shows the local [popup] on [fragment] through [repository], as [observePopup] does; [onDismiss] runs once the popup is done. */
fun observeLocalPopup(repository: PopupRepository, popup: LocalPopup, fragment: IQFragment, onDismiss: (Unit) -> Any?) =
    repository.observePopup(popup, fragment) { onDismiss(Unit) }
