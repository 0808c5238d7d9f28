/*
 * Implements five callback interfaces in one object, so a single stored target can act as a keypad
 * listener, Rx mapper, predicate, bi-predicate or future resolver. For apply and both test
 * methods, `kind` selects the function type the target is cast to, and the arguments are forwarded
 * unchanged. The key listener and the resolver ignore `kind`. A target that does not match `kind`
 * fails with ClassCastException, as does a delegate result that is not a Boolean where one is
 * expected.
 */
package app.callbacks2

import analytics.Analytics
import android.view.KeyEvent
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks4.IndexedFunction
import app.callbacks9.MultiCaseMapper
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.widget.NumPad
import compare.ComparisonFunction
import events.EventLogger
import keypad.Logger
import app.functions9.TpslArgsMapper
import matching.MatchFunction
import app.dispatch3.TradingResultMapper
import tpslstate.TpslStateMapper
import values.ValueFunction
import app.dispatch2.SwitchFunction1

/** Adapter that exposes wrapped functions through several callback interfaces, selected by [kind]. */
class MultiCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : NumPad.OnKeyListener, io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, CallbackToFutureAdapter.Resolver<Any?>, io.reactivex.functions.BiPredicate<Any, Any> {
    /**
     * The TP/SL view handles the key first. The key is then replayed into the keyboard input as a
     * down event followed by an up event, so the field edits as if the key were typed.
     */
    override fun onKeyPressed(p0: Int) {
        target as MarginTpslDialog
        target.tpslView.handleKey(p0)
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, p0)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, p0)
        target.bindingKeyboard.input.dispatchKeyEvent(downEvent)
        target.bindingKeyboard.input.dispatchKeyEvent(upEvent)
        // Delete is logged as a named analytics event. Any other key is logged as the character
        // its up event maps to.
        if (p0 == KeyEvent.KEYCODE_DEL) {
            EventLogger.log(
                "button_pressed",
                "tpsl-limits_keyboard-button-delete",
                Analytics.defaults
            )
        } else {
            Logger.logKey(upEvent.unicodeChar.toChar().toString())
        }
    }

    /**
     * Every kind not listed, such as 0, 1, 3, 9, 11 or 13, falls through to MultiCaseMapper.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            2 -> (target as TpslArgsMapper).invoke(p0 as com.quavenor.portfolio.details.streams.OpenDetailsStreams.PortfolioDetailsData)
            4 -> (target as TradingResultMapper).invoke(p0)
            5 -> (target as MultiCaseMapper).invoke(p0)
            6 -> (target as TradingResultMapper).invoke(p0)
            7 -> (target as MultiCaseMapper).invoke(p0)
            8 -> (target as SwitchFunction1).invoke(p0)
            10 -> (target as (Any?) -> Any?).invoke(p0)
            12 -> (target as (Any) -> Any?).invoke(p0)
            14 -> (target as ValueFunction).invoke(p0)
            15 -> (target as TpslStateMapper).invoke(p0)
            16 -> (target as TradingResultMapper).invoke(p0)
            17 -> (target as TradingResultMapper).invoke(p0)
            18 -> (target as TradingResultMapper).invoke(p0)
            19 -> (target as IndexedFunction).invoke(p0)
            else -> (target as MultiCaseMapper).invoke(p0)
        }
    }

    /**
     * Ignores `kind` and passes the target and completer to Camera2CameraControl.h, returning its
     * result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        target as Camera2CameraControl
        return Camera2CameraControl.h(target, completer)
    }

    override fun test(p0: Any, p1: Any): Boolean {
        return when (kind) {
            // Only kind 11 uses ComparisonFunction; every other kind uses MatchFunction.
            11 -> (target as ComparisonFunction).invoke(p0, p1) as Boolean
            else -> (target as MatchFunction).invoke(p0, p1) as Boolean
        }
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            // Both branches call the IndexedFunction, so `kind` does not change the predicate's
            // behaviour.
            1 -> (target as IndexedFunction).invoke(p0) as Boolean
            else -> (target as IndexedFunction).invoke(p0) as Boolean
        }
    }
}
