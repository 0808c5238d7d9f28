/*
 * Acts as a one-shot observer. On the first value it removes every observer that the lifecycle
 * owner has on the LiveData, including itself, and ignores the value.
 */
package app.router

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavenor.core.ui.livedata.LiveDataObservable2

class PopupDismissObserver<T>(private val liveData: LiveDataObservable2<*>, private val lifecycleOwner: LifecycleOwner) :
        Observer<T> {
    override fun onChanged(result: T) {
        liveData.removeObservers(lifecycleOwner)
    }
}
