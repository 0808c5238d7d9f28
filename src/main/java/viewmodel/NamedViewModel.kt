package viewmodel

import androidx.lifecycle.ViewModel

/** A view model kept under its own name in a ViewModelStore; its Rx work is owned by its parts. */
open class NamedViewModel : ViewModel() {
    companion object {
        /** The name these view models are kept under, also the first item of the streams they tag. */
        const val TAG = "NamedViewModel"
    }
}
