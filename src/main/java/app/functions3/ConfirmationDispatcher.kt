/*
 * Lets one target object act as a mapper, a camera rotation listener, a numeric keypad listener or
 * a pair comparator, with kind picking how the target is cast. Only apply and onNumPadKey read
 * kind; testPair and onRotationChanged cast the target to a fixed type. The kind numbers overlap
 * across methods: kind 15 selects the digital confirmation fragment for key presses but falls to
 * the SideEffectFunction default in apply.
 */
package app.functions3

import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationFragment
import com.quavenor.instrument.confirmation.fx.FxConfirmationFragment
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.widget.numpad.NumPad
import app.functions.BiPredicate
import app.functions.Mapper
import viewmodel.DiffComparator
import app.callbacks5.SwitchFunction1
import app.callbacks5.RxDispatchCallbackFour
import app.adapters.CallbackAdapter
import app.callbacks2.SideEffectFunction
import app.dispatch2.BoundDispatchingFunction
import app.handlers.ResultHandler
import app.lambdas2.EntryMapper
import app.loaders.LoadFunction

class ConfirmationDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Mapper, RotationProvider.Listener, NumPad.NumPadListener, BiPredicate {


    /**
     * Kind 15 expects a DigitalConfirmationFragment and any other kind an FxConfirmationFragment;
     * both branches route keys the same way.
     */
    override fun onNumPadKey(keyCode: Int) {
        when (kind) {
            15 -> {
                val fragment = target as DigitalConfirmationFragment
                // The coefficient field gets raw key events; otherwise the amount field handles the key.
                if (fragment.coefficientBinding.input.isFocused) {
                    // Sending ACTION_DOWN then ACTION_UP makes the field see one complete key
                    // press; the coefficient field is checked first, and a key is dropped when
                    // neither field has focus.
                    fragment.coefficientBinding.input.dispatchKeyEvent(
                        android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode)
                    )
                    fragment.coefficientBinding.input.dispatchKeyEvent(
                        android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode)
                    )
                } else if (fragment.binding.amountView.amountField.isFocused) {
                    fragment.binding.amountView.handleKey(
                        keyCode
                    )
                }
            }
            else -> {
                val fragment = target as FxConfirmationFragment
                if (fragment.coefficientBinding.input.isFocused) {
                    fragment.coefficientBinding.input.dispatchKeyEvent(
                        android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode)
                    )
                    fragment.coefficientBinding.input.dispatchKeyEvent(
                        android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode)
                    )
                } else if (fragment.binding.amountView.amountField.isFocused) {
                    fragment.binding.amountView.handleKey(
                        keyCode
                    )
                }
            }
        }
    }


    /**
     * Kinds 1, 4, 6 and 13 go to a ResultHandler, and 3, 12, 14 and every unlisted kind, 8
     * included, go to a SideEffectFunction; each remaining kind maps to the single type cast in
     * its branch.
     */
    override fun apply(p0: Any): Any? {
        val function = target
        return when (kind) {
            0 -> (function as TournamentDetailsHeaderKt).invoke(p0)
            1 -> (function as ResultHandler).invoke(p0)
            2 -> (function as CallbackAdapter).invoke(p0)
            3 -> (function as SideEffectFunction).invoke(p0)
            4 -> (function as ResultHandler).invoke(p0)
            5 -> (function as BoundDispatchingFunction).invoke(p0)
            6 -> (function as ResultHandler).invoke(p0)
            7 -> (function as SwitchFunction1).invoke(p0)
            9 -> (function as RxDispatchCallbackFour).invoke(p0)
            10 -> (function as EntryMapper).invoke(p0)
            11 -> (function as LoadFunction).invoke(p0)
            12 -> (function as SideEffectFunction).invoke(p0)
            13 -> {
                val companion = MarginTpslViewModel.Companion
                (function as ResultHandler).invoke(p0)
            }
            14 -> (function as SideEffectFunction).invoke(p0)
            else -> (function as SideEffectFunction).invoke(p0)
        }
    }

    override fun testPair(p0: Any, p1: Any): Boolean {
        // Kind is ignored here, so any instance used as a BiPredicate needs a DiffComparator
        // target whose result is a Boolean.
        return (target as DiffComparator).invoke(p0, p1) as Boolean
    }

    override fun onRotationChanged(rotation: Int) {
        // This also ignores kind: the target must be a CameraController, which is passed with the
        // new rotation to CameraController.b.
        CameraController.b(target as CameraController, rotation)
    }
}
