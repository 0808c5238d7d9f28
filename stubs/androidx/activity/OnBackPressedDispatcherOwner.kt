// Stand-in for androidx.activity:activity's OnBackPressedDispatcherOwner (not served here).
package androidx.activity

import androidx.lifecycle.LifecycleOwner

/** A lifecycle owner with an [OnBackPressedDispatcher]. */
interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
