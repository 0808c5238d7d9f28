/*
 * Adapts one stored target to several callback interfaces: an RxJava Function and Predicate, a
 * Play services task completion listener, and a numeric keypad listener. For apply and test, the
 * tag chooses which type the target is cast to and which type the result is checked as. Tag 0
 * routes to MarginTpslMapper in this package. Callers must pair each tag with a matching target,
 * or a cast throws ClassCastException.
 */
package app.callbacks2

import android.content.Intent
import app.binding.MultiCaseFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFunction
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.SetTpslFragment
import com.quavenor.widget.numpad.NumPad
import app.callbacks5.ErrorAndMapHandler
import app.callbacks5.PipelineMapper
import app.emailconfirm.di.MappingFunction
import selectors.SelectorCaseFunction

// Forwards to the wrapped target; the tag selects the target type and the result cast.
class TaggedCallback(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>, OnCompleteListener<Any>, NumPad.NumPadListener {

    /**
     * Ignores the tag and treats the target as a SetTpslFragment. The three amount inputs are
     * checked in order, and the digit goes only to the first focused one; if none has focus, the
     * digit is dropped.
     */
    override fun inputDigit(digit: Int) {
        val fragment = target as SetTpslFragment
        if (fragment.binding.firstAmountInput.amountField.isFocused) {
            fragment.binding.firstAmountInput.appendDigit(digit)
        } else if (fragment.binding.secondAmountInput.amountField.isFocused) {
            fragment.binding.secondAmountInput.appendDigit(digit)
        } else if (fragment.binding.thirdAmountInput.amountField.isFocused) {
            fragment.binding.thirdAmountInput.appendDigit(digit)
        }
    }

    /**
     * Tags with no case here, including 6 and 9, which test handles, fall to the else branch,
     * which expects an ErrorAndMapHandler returning a Publisher.
     */
    override fun apply(o: Any): Any {
        return when (tag) {
            0 -> (target as MarginTpslMapper).invoke(o) as MarginTpslViewModel.Params
            1 -> (target as SelectorCaseFunction).invoke(o) as io.reactivex.MaybeSource<*>
            2 -> (target as SelectorCaseFunction).invoke(o) as Boolean
            3 -> (target as ErrorAndMapHandler).invoke(o) as InstrumentType
            4 -> (target as ErrorAndMapHandler).invoke(o) as List<*>
            5 -> (target as MultiCaseFunction).invoke(o) as io.reactivex.CompletableSource
            7 -> (target as MappingFunction).invoke(o) as Optional<*>
            10 -> (target as MultiCaseFunction).invoke(o) as List<*>
            11 -> (target as PipelineMapper).invoke(o) as org.reactivestreams.Publisher<*>
            13 -> (target as MultiCaseFunction).invoke(o) as Pair<*, *>
            14 -> (target as MultiCaseFunction).invoke(o) as Boolean
            16 -> (target as BalanceDealFunction).invoke(o) as io.reactivex.CompletableSource
            17 -> (target as ErrorAndMapHandler).invoke(o) as Map<*, *>
            18 -> (target as ErrorAndMapHandler).invoke(o) as List<*>
            else -> (target as ErrorAndMapHandler).invoke(o) as org.reactivestreams.Publisher<*>
        }
    }

    /**
     * The task and its result are ignored; only the target is used, and it must be an Intent.
     */
    override fun onComplete(task: Task<Any>) {
        com.google.firebase.messaging.Q_2.a(target as Intent)
    }

    /**
     * Only tags 6 and 9 use a MultiCaseFunction; every other tag expects an ErrorAndMapHandler
     * whose result is a Boolean.
     */
    override fun test(o: Any): Boolean {
        return when (tag) {
            6 -> (target as MultiCaseFunction).invoke(o) as Boolean
            9 -> (target as MultiCaseFunction).invoke(o) as Boolean
            else -> (target as ErrorAndMapHandler).invoke(o) as Boolean
        }
    }
}
