package app.popups

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.popup.PopupRepository

/**
 * Under this name callers both observe a popup's completion (the four-argument form, which works as
 * [popups.PopupObserver]) and read the [popupManager] a screen's popups are shown through (the
 * one-argument form).
 */
class PopupObserver private constructor(private val observer: popups.PopupObserver<Any?>?) : Observer<Any?> {

    /** The repository the popups are shown through; set by the one-argument form. */
    lateinit var popupManager: PopupRepository

    @Suppress("UNCHECKED_CAST")
    constructor(liveData: LiveData<*>, owner: LifecycleOwner, onComplete: (Any?) -> Any?, kind: Int) :
        this(popups.PopupObserver(liveData as LiveData<Any?>, owner, onComplete, kind))

    constructor(popupManager: PopupRepository) : this(null) {
        this.popupManager = popupManager
    }

    override fun onChanged(value: Any?) {
        observer?.onChanged(value)
    }
}
