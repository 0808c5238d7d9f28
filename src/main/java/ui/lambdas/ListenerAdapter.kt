/*
 * Works as a numpad listener, a `Mapper` and a `Predicate` for several call sites. `dispatchKey`
 * feeds key codes to whichever amount field has focus. `apply` and `test` use `kind` to choose how
 * to cast `target`, pass it the input and cast the result to the caller's expected type.
 */
package ui.lambdas

import android.view.KeyEvent
import android.view.View
import app.calculator.AmountCalculatorBinding
import app.callbacks4.DispatchFunction
import app.callbacks5.LambdaDispatcher
import app.callbacks9.MultiCaseAction
import app.dispatch2.CapturingFunction1
import app.dispatch3.DepositResultMapper
import app.functions.Mapper
import app.functions.Predicate
import app.functions2.EventMapper
import app.functions9.BoundFunction
import app.mapping.PairingFunction
import app.promos.PromoState
import app.snapshots.Snapshot
import app.state.Update
import com.quavenor.core.microservices.leaderboard.response.LeaderBoardUserInfo
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.instruments.Instrument
import com.quavenor.promo_centre.domain.PromoMapper
import com.quavenor.widget.numpad.NumPad

/**
 * Shared callback for several call sites: [kind] selects which case runs and what [target] is.
 */
class ListenerAdapter(val target: Any?, val kind: Int) : Mapper, Predicate, NumPad.NumPadListener {

    /**
     * Key codes go to whichever field is focused. The input field gets a down and an up event, the
     * amount field handles the raw code, and if neither is focused the key is dropped.
     */
    override fun dispatchKey(i: Int) {
        val binding = target as AmountCalculatorBinding
        if (binding.inputField.isFocused) {
            val event = KeyEvent(0, i)
            val inputField: View = binding.inputField
            inputField.dispatchKeyEvent(event)
            inputField.dispatchKeyEvent(KeyEvent(1, i))
        } else {
            val amountField = binding.amountField
            if (amountField.amountField.isFocused) {
                amountField.handleKey(i)
            }
        }
    }

    /**
     * Kind 0 reads the result of an `ActionHandler` as `CharSequence`. Unlisted kinds, such as 5,
     * 12, 15 or 19 and above, fall to the `LeaderBoardUserInfo` branch.
     */
    override fun apply(o: Any): Any? = when (kind) {
        0 -> (target as ActionHandler).invoke(o) as CharSequence?
        1 -> (target as DispatchFunction).invoke(o) as Instrument?
        2 -> (target as PairingFunction).invoke(o) as Pair<*, *>?
        3 -> (target as CapturingFunction1).invoke(o) as Update?
        4 -> (target as CapturingFunction1).invoke(o) as Long?
        6 -> (target as DepositResultMapper).invoke(o) as Unit?
        7 -> (target as DispatchFunction).invoke(o) as Update?
        8 -> (target as PromoMapper).invoke(o) as PromoState?
        9 -> (target as DispatchFunction).invoke(o) as Boolean?
        10 -> (target as DispatchFunction).invoke(o) as CashbackDepositPerformBanner?
        11 -> (target as CapturingFunction1).invoke(o) as String?
        13 -> (target as LambdaDispatcher).invoke(o) as Optional<*>?
        14 -> (target as MultiCaseAction).invoke(o) as Update?
        16 -> (target as LambdaDispatcher).invoke(o) as Update?
        17 -> (target as BoundFunction).invoke(o) as Update?
        18 -> (target as PairingFunction).invoke(o) as Snapshot?
        else -> (target as DispatchFunction).invoke(o) as LeaderBoardUserInfo?
    }

    /**
     * Kind 5 uses a `CapturingFunction1` and every other kind an `EventMapper`; casting to
     * non-null `Boolean` throws on a null result.
     */
    override fun test(o: Any): Boolean = when (kind) {
        5 -> (target as CapturingFunction1).invoke(o) as Boolean
        else -> (target as EventMapper).invoke(o) as Boolean
    }
}
