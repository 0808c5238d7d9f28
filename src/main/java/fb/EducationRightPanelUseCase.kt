package fb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the education right panel is open. It lives in the host's store, so the host screen and
 * the education hint share it; the hint posts false to close the panel.
 */
class EducationRightPanelUseCase : ViewModel() {
    val isOpen = MutableLiveData<Boolean>()

    /** Set once the user has selected the trailing option during the education. */
    val trailingSelected = MutableLiveData<Boolean>()
}
