package com.quavenor.popups_api

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.Logger2
import app.popup.PopupRepository
import io.reactivex.disposables.Disposable

/**
 * Tells the popup repository when the fragment of a popup comes up (the popup runs) and when it
 * is destroyed (the popup is completed, so the next one may be shown).
 */
class PopupLifecycleObserver(
    val popup: String,
    private val trigger: String,
    private val popupRepository: PopupRepository
) : DefaultLifecycleObserver {

    private var running: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        running = popupRepository.runPopup(popup, trigger)
            .subscribe({}, { Logger2.log(TAG, "Error while running popup $popup", it) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        running?.dispose()
        owner.lifecycle.removeObserver(this)
        popupRepository.completePopup(popup, false)
            .subscribe({}, { Logger2.log(TAG, "Error while closing popup $popup", it) })
    }

    companion object {
        const val TAG = "PopupLifecycleObserver"
    }
}
