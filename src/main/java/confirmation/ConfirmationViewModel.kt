package confirmation

import viewmodel.BaseViewModel

/** The model of a deal's confirmation panel. */
class ConfirmationViewModel : BaseViewModel() {

    companion object {
        const val TAG = "ConfirmationViewModel"
    }
}
