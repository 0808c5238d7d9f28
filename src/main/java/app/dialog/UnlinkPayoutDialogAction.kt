/*
 * A dialog button that sends a one-click payout-unlink request for its stored id when clicked,
 * then closes the dialog whether the request succeeds or fails.
 */
package app.dialog

import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.dialogs.SimpleDialog
import io.reactivex.rxkotlin.subscribeBy
import payout.OnPayoutUnlinked
import requests.ResponseParsers

class UnlinkPayoutDialogAction(
        override val label: String,
        private val id: Long
) : SimpleDialog.Action {
        override fun getContentDescription(): CharSequence? = null


        override fun onClick(dialog: SimpleDialog) {
                val builder = CoreServices.requestManager()
                        .createRequest("unlink-payout-one-click", ResponseParsers.DEFAULT)
                builder.addParam(id, "id")
                builder.version = "1.0"
                // Only completion matters, so the response body is dropped. OnPayoutUnlinked runs
                // on success before the switch to the UI scheduler, and the dialog closes on that
                // scheduler for both outcomes.
                builder.build()
                        .ignoreElement()
                        .doOnComplete(OnPayoutUnlinked())
                        .observeOn(RxSchedulers.ui)
                        .subscribeBy(
                                onError = { dialog.close() },
                                onComplete = { dialog.close() }
                        )
        }
}
