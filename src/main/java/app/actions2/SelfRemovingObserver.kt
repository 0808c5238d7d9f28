package app.actions2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavenor.core.ui.livedata.LiveDataObservable2

/**
 * Removes the observers of [liveData] registered for [owner] on the first change.
 */
class SelfRemovingObserver<T>(
    val liveData: LiveDataObservable2<T>,
    val owner: LifecycleOwner
) : Observer<T> {
    /**
     * Value is ignored; this fires at most once per registration.
     */
    override fun onChanged(t: T) {
        // Removes every observer of this owner, not only this one.
        liveData.removeObservers(owner)
    }
}
