/*
 * Wraps one callback object so it can serve as an RxJava Function, Predicate or BiPredicate, or as
 * a drop-in result listener. The integer kind chooses which type the target is cast to and how its
 * result is cast back. Each caller pairs a target with a kind, and a target whose type does not
 * match the kind's cast fails with ClassCastException at call time. The two-argument predicate and
 * the drop-in callback ignore kind entirely.
 */
package app.functions2

import app.callbacks5.RxDispatchCallbackThree
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.T0_2
import com.braintreepayments.api.UserCanceledException
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.option_pending_orders.settings.ui.SettingsComparison
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import app.deposit.CaseDispatchFunction
import navigation.SwitchFunction
import org.threeten.bp.Duration
import phoneconfirmation.PhoneConfirmationState
import app.functions9.TpslChangeFunction
import app.instruments.functions.InstrumentUpdateAction

class FunctionAdapter(
    val target: Any?,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>, T0_2, io.reactivex.functions.BiPredicate<Any, Any> {
    /**
     * Kinds 3 and 16 return the target's result as the verdict. Kind 13 and every unlisted kind
     * call the target only for its effect and then reject the item by returning false.
     */
    override fun test(t1: Any): Boolean {
        return when (kind) {
            3 -> (target as CaseDispatchFunction).invoke(t1) as Boolean
            13 -> {
                (target as RxDispatchCallbackThree).invoke(t1)
                false
            }
            16 -> (target as RxDispatchCallbackThree).invoke(t1) as Boolean
            else -> {
                (target as RxDispatchCallbackThree).invoke(t1)
                false
            }
        }
    }

    override fun test(t1: Any, t2: Any): Boolean {
        return (target as SettingsComparison).invoke(t1, t2) as Boolean
    }

    /**
     * Exactly one branch runs. A non-null result goes to t, and a user cancellation is stored
     * through a_5.t. Any other case, including a null error arriving with a null result, goes to
     * w.
     */
    override fun a(result: DropInResult?, error: java.lang.Exception?) {
        var receiver = target as DropInActivity
        if (result != null) {
            receiver.t(result)
        } else if (error is UserCanceledException) {
            receiver.a_5.t.setValue(error)
        } else {
            receiver.w(error)
        }
    }

    /**
     * Unlisted kinds, such as 3, 9 or 10, fall to the last branch, which expects a
     * CaseDispatchFunction returning a SingleSource. Kind 3 is meant for test, not apply.
     */
    override fun apply(t1: Any): Any {
        return when (kind) {
            0 -> (target as MappingLambda).invoke(t1) as io.reactivex.MaybeSource<*>
            1 -> (target as TpslChangeFunction).invoke(t1 as com.quavenor.portfolio.details.streams.OpenDetailsStreams.PortfolioDetailsData) as io.reactivex.SingleSource<*>
            2 -> (target as InstrumentUpdateAction).invoke(t1) as io.reactivex.CompletableSource
            4 -> (target as SwitchFunction).invoke(t1) as org.reactivestreams.Publisher<*>
            5 -> (target as StreamMapping).invoke(t1) as org.reactivestreams.Publisher<*>
            6 -> (target as RxDispatchCallbackThree).invoke(t1) as Duration
            7 -> (target as MappingLambda).invoke(t1) as PhoneConfirmationState
            8 -> (target as SwitchFunction).invoke(t1) as org.reactivestreams.Publisher<*>
            11 -> (target as CaseDispatchFunction).invoke(t1) as org.reactivestreams.Publisher<*>
            12 -> (target as RxDispatchCallbackThree).invoke(t1) as Currency
            14 -> (target as ActionFunction).invoke(t1) as org.reactivestreams.Publisher<*>
            15 -> (target as MappingLambda).invoke(t1) as HorMarginTpslViewModel.AssetData
            17 -> (target as Function1<Any, Any?>).invoke(t1) as Int
            18 -> (target as RxDispatchCallbackThree).invoke(t1) as Boolean
            else -> (target as CaseDispatchFunction).invoke(t1) as io.reactivex.SingleSource<*>
        }
    }
}
