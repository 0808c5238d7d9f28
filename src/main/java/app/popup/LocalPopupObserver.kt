/*
 * Extension functions that show a local popup through the repository and watch the resulting
 * stream as live data tied to the fragment's view lifecycle, so the watching ends when that view
 * is destroyed.
 */
package app.popup

import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup
import observers.LiveDataCompletionObserver

fun PopupRepository.observePopup(
    popup: LocalPopup,
    fragment: IQFragment,
    doOnComplete: (Any?) -> Unit
) {
    val liveData = showPopup(popup).toLiveData()
    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
    liveData.observe(viewLifecycleOwner, LiveDataCompletionObserver(liveData, viewLifecycleOwner, doOnComplete, 1))
}

fun PopupRepository.observePopupSimple(popup: LocalPopup, fragment: IQFragment) {
    // Same as observePopup, with a completion callback that does nothing.
    observePopup(popup, fragment) { }
}
