package app.actions2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Watches the result of the promo info popup: on the first result it removes the observers of
 * [liveData] registered for [owner], so the popup is followed once.
 */
class PromoPopupObserver<T>(
    val liveData: LiveData<T>,
    val owner: LifecycleOwner
) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
    }
}
