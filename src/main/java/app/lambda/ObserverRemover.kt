package app.lambda

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavenor.core.ui.livedata.LiveDataObservable2

class ObserverRemover<T>(val liveData: LiveDataObservable2<*>, val observer: LifecycleOwner) :
    Observer<T> {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Any change removes every observer registered with this owner, not just this one.
        liveData.removeObservers(observer)
    }
}
