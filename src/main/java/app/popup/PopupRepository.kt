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
}
