package app.popup

import com.quavenor.popups_api.IPopup
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable

interface PopupRepository {
    fun showPopup(popup: IPopup): Completable

    fun runPopup(popupId: String, trigger: String): Completable

    /**
     * Returns the andThen-chained completable type rather than a plain Completable.
     */
    fun completePopup(popupId: String, shallowComplete: Boolean): CompletableAndThenCompletable

    /** Takes the popup [popupId] off the screen, as [completePopup] does ([shallow]: as its shallowComplete). */
    fun dismiss(popupId: String, shallow: Boolean): Completable = completePopup(popupId, shallow)

    // The names under which callers show a popup and wait for it to be completed.
    fun show(popup: IPopup): Completable = showPopup(popup)
    fun observe(popup: IPopup): Completable = showPopup(popup)
    fun request(popup: IPopup): Completable = showPopup(popup)
    fun observePopup(popup: IPopup): Completable = showPopup(popup)
    fun observeShow(popup: IPopup): Completable = showPopup(popup)
    fun statusOf(popup: IPopup): Completable = showPopup(popup)
    fun pushPopup(popup: IPopup): Completable = showPopup(popup)
    fun open(popup: IPopup): Completable = showPopup(popup)

    /** Closes the popup that is on screen now, if any (a shallow completion); a repository that shows none does nothing. */
    fun dismissCurrentDialog() {}
}
