/*
 * Handles one click in one of three ways, chosen by kind. Kind 0 steps the take-profit of a
 * TpslFragment, kind 1 confirms updated GDPR terms through an Rx chain, and any other kind logs an
 * event and closes a VipEducationFragment. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException when clicked.
 */
package app.handlers

import app.cards.verify.ScreenActionFunction
import app.functions9.MultiCaseAdapter
import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.core.util.NumberFormats
import com.quavenor.dialogs.gdpr.GdprViewModel
import com.quavenor.vip.VipEducationFragment
import chat.room.messages.ChatConsumer
import app.functions3.DispatchFunction
import gdpr.GdprErrorAction
import gdpr.GdprModelAction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class DialogClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (kind) {
            0 -> {
                val fragment = target as TpslFragment
                val value = fragment.model.priceToValue(fragment.takeProfit)
                // Stays true only when the stepped value fails validation, and is reported by the
                // log call below.
                var invalid = true
                // The sign is dropped before formatting, and a value counts as fractional only if
                // its formatted text contains a '.'.
                val hasFraction = NumberFormats.decimalFormat(1).format(Math.abs(value)).contains(".")
                // In percentage mode a fractional value is only floored on this click, not
                // stepped. For example 2.7 becomes 2.0 and -2.7 becomes -3.0, and the next click
                // takes the stepping branch.
                if (fragment.isPercentage && hasFraction) {
                    // a fractional percentage is first rounded down
                    fragment.takeProfit = fragment.model.valueToPrice(Math.floor(value))
                    fragment.updateValues()
                    invalid = false
                } else {
                    val current = fragment.takeProfit
                    // One step is added to the current price before validation, so an invalid
                    // result leaves takeProfit unchanged and shows a toast instead.
                    val next = fragment.takeProfitStep() + current
                    if (!fragment.isValidTakeProfit(next)) {
                        CoreServices.showToast(fragment.getString(2132084026))
                        OrderAnalytics.logInvalidValue()
                    } else {
                        fragment.takeProfit = next
                        fragment.updateValues()
                        invalid = false
                    }
                }
                // Runs on every path and logs takeProfit after any change.
                OrderAnalytics.logLimit("profit", 0, if (fragment.isPercentage) "percentage" else "amount", invalid, fragment.takeProfit)
            }
            1 -> {
                val model = target as GdprViewModel
                CoreServices.analytics().logEvent("gdpr_update-terms-ok")
                // Progress is raised before the request starts.
                model.progress.setValue(true)
                val connected = model.connection.isConnected()
                // Only the first element (index 0) of the connection flowable is taken. With a
                // null default, an empty flowable ends in NoSuchElementException.
                val single = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(connected, 0, null)
                // The request waits for that first element, which is flat-mapped into a
                // Completable through the adapter.
                val completable = SingleFlatMapCompletable(single, MultiCaseAdapter(DispatchFunction(model, 5), 10) as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>)
                val terminateAction = GdprModelAction(model)
                val emptyConsumer = Functions.emptyConsumer<Any>()
                val emptyAction = Functions.EMPTY_ACTION
                // In CompletablePeek's argument order, terminateAction fills the onTerminate slot,
                // so it runs after both completion and error. Every other hook is a no-op.
                val request = io.reactivex.internal.operators.completable.CompletablePeek(completable, emptyConsumer, emptyConsumer, emptyAction, terminateAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                // Completable.subscribe takes the completion action first and the error consumer
                // second.
                val observer = request.subscribe(GdprErrorAction(model), ChatConsumer(ScreenActionFunction(model, 12), 4))
                // The model holds the returned Disposable; this listener keeps no reference to it.
                model.addDisposable(observer)
            }
            else -> {
                CoreServices.analytics().logEvent("vip-manager-education_close")
                (target as VipEducationFragment).closeScreen()
            }
        }
    }
}
