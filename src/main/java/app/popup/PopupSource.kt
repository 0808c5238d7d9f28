/*
 * A source that emits the popups to show as a Flowable of IPopup.
 */
package app.popup

import com.quavenor.popups_api.IPopup
import io.reactivex.Flowable

interface PopupSource {
    fun getPopups(): Flowable<IPopup>
}
