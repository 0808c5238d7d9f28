// Stand-in for androidx.savedstate's SavedStateRegistryOwner (not served here): only the type, which
// fragments and activities carry and AbstractSavedStateViewModelFactory takes.
package androidx.savedstate

import androidx.lifecycle.LifecycleOwner

/** A lifecycle owner whose state can be saved. */
interface SavedStateRegistryOwner : LifecycleOwner
