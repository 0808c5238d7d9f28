package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Hands out view models kept by a fragment or activity. */
object FragmentViewModels {
    /**
     * The [cls] model kept by [owner], made with its no-argument constructor on first use;
     * [ownerName] names the owner in the error thrown when [fragment] is not attached.
     */
    @JvmStatic
    fun <T : ViewModel> get(owner: ViewModelStoreOwner, ownerName: String, fragment: Fragment, cls: Class<T>): T {
        check(fragment.isAdded) { "$ownerName is not attached" }
        return ViewModelProvider(owner)[cls]
    }
}
