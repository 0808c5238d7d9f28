/*
 * Wraps one target so it can act as a four-argument Rx combiner, a fragment result listener, a num
 * pad digit listener, an Rx predicate or a single-argument Rx function. Only the single-argument
 * apply reads the kind; every other callback casts the target to the one type it needs, so a wrong
 * target fails only when that callback runs.
 */
package app.functions3

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import combiners.CombineLambda
import com.quavenor.instrument.confirmation.forex.ForexConfirmationFragment
import com.quavenor.widget.numpad.NumPad
import conditions.ConditionLambda
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function2
import lists.ListLambda
import pairs.PairLambda
import withdrawals.WithdrawLambda

// Adapts the wrapped lambda, chosen by [kind], to Rx, fragment result and num pad callbacks.
class ListenerWrapper(val target: Any, val kind: Int) :
    FragmentResultListener, Function<Any, Any?>, NumPad.OnDigitListener, Predicate<Any>,
    Function4<Any, Any, Any, Any, Any?> {

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any? {
        return (target as CombineLambda).invoke(p0, p1, p2, p3)
    }

    override fun onDigit(keyCode: Int) {
        val binding = (target as ForexConfirmationFragment).binding
        // Digits go to whichever field has focus: the price field gets a down and an up key event
        // so it handles the digit like a hardware key, the amount field appends it directly, and
        // with neither focused the digit is dropped.
        if (binding.priceInput.isFocused) {
            binding.priceInput.run {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            }
        } else if (binding.amountInput.amountField.isFocused) {
            binding.amountInput.appendDigit(keyCode)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Forwards the request key and bundle to the wrapped two-argument function.
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    override fun test(t: Any): Boolean = (target as PairLambda).invoke(t) as Boolean

    override fun apply(t: Any): Any? {
        // Unlisted kinds such as 3, 4, 9 or 13 fall to the else branch, which treats the target as
        // a Function1Wrapper.
        return when (kind) {
            0 -> (target as Function1Wrapper)(t)
            1 -> (target as Function1Wrapper)(t)
            2 -> (target as ConditionLambda)(t)
            5 -> (target as PairLambda)(t)
            6 -> (target as ListLambda)(t)
            7 -> (target as Function1Wrapper)(t)
            8 -> (target as WithdrawLambda)(t)
            10 -> (target as WithdrawLambda)(t)
            11 -> (target as ConditionLambda)(t)
            12 -> (target as PairLambda)(t)
            14 -> (target as PairLambda)(t)
            else -> (target as Function1Wrapper)(t)
        }
    }
}
