package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Looks up view models kept by a store owner under a key of their own. */
object ViewModelHelper {

    /**
     * The model of [modelClass] kept by [owner] under [key], made without arguments when there is
     * none yet; [scope] names whose lifetime the model shares (the owner itself, for an activity).
     */
    @JvmStatic
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, key: String, scope: Any?, modelClass: Class<T>): T =
        ViewModelProvider(owner)[key + ":" + modelClass.name, modelClass]
}
