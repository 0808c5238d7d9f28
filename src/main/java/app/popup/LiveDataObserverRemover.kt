/*
 * An observer that, on the first value it receives, removes all observers the given owner holds on
 * the live data, itself too if it was registered under that owner.
 */
package app.popup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavenor.core.ui.livedata.LiveDataObservable2

class LiveDataObserverRemover<T>(
    private val liveData: LiveDataObservable2<*>,
    private val owner: LifecycleOwner
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        liveData.removeObservers(owner)
    }
}
