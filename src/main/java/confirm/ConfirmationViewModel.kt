package confirm

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The model of a screen that asks the user to confirm something: [interactor] is told once they
 * confirm, and then [finished] turns true, for the screen to close.
 */
class ConfirmationViewModel(val interactor: Interactor) : BaseViewModel() {

    /** True once the confirmation is done. */
    val finished = MutableLiveData<Boolean>()

    /** What the confirmation is for: it is told when the user confirms. */
    fun interface Interactor {
        fun onConfirmed()
    }
}
