package sandbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The view model of the debug menu's sandbox screen. */
class SandboxViewModel : ViewModel() {

    /** Builds a sandbox view model for any request. */
    object Default : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SandboxViewModel() as T
    }
}
