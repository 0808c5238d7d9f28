package viewmodelscope

import androidx.lifecycle.ViewModelStoreOwner

/** The owner (fragment or activity) whose view-model store holds the [ScopedViewModel]. */
class ViewModelScopeModule(@JvmField val owner: ViewModelStoreOwner)
