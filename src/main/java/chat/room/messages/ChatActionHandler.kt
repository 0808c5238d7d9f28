/*
 * Dispatches one callback value by type code to one of several unrelated targets, casting target,
 * arg and value to what each branch expects. Code 0 records a rate-support failure, 1 puts a
 * bitmap on a chart window, 2 delays a click through a timer, and any other code selects a
 * position. A mismatched target or arg type fails with ClassCastException.
 */
package chat.room.messages

import app.chat.ui.MarginTpslState
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.gl.ChartWindow
import com.quavenor.portfolio.position.Position
import com.quavenor.view.toppanel.TopPanelViewModel
import actions.SuccessCallback
import concurrency.SchedulerPool
import io.reactivex.rxkotlin.subscribeBy
import phoneverification.BillingPhoneVerifier
import results.ClickAction
import rxcallbacks.ErrorCallback
import io.reactivex.Single
import logging.Logger2
import android.graphics.Bitmap
import android.os.SystemClock

class ChatActionHandler(
    private val type: Int,
    private val target: Any,
    private val arg: Any?
) : Function1<Any, Unit> {

    override fun invoke(o: Any) {
        when (type) {
            0 -> {
                val err = o as Throwable
                // arg must be a String; the timestamp comes from elapsedRealtime, so it is
                // monotonic and unaffected by wall-clock changes.
                val stateToSet = MarginTpslState(
                    arg as String,
                    false,
                    SystemClock.elapsedRealtime(),
                    err.message
                )
                (target as RoomViewModel).rateSupportState.postValue(stateToSet)
                Logger2.logError(RoomViewModel.TAG, ("error rateSupport"), err)
            }
            1 -> {
                (target as ChartWindow).setRawImageByActiveId(arg as String, o as Bitmap)
            }
            2 -> {
                // Values other than ClickAction are ignored in this branch.
                if (o is ClickAction) {
                    val verifier = target as BillingPhoneVerifier
                    // Reacts to the click after a short delay
                    val timer = Single.timer(500L, verifier.config.timeoutUnit, SchedulerPool.background)
                    // Registering the subscription with the verifier puts the pending timer among
                    // its disposables, so it is cancelled along with them.
                    verifier.addDisposable(
                        timer.subscribeBy(ErrorCallback(7), SuccessCallback(4, verifier, arg as String))
                    )
                }
            }
            else -> {
                (target as TopPanelViewModel).positionSelection.select(arg as Position)
            }
        }
    }
}
