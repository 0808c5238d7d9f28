/*
 * Routes several callback interfaces through one object. Each call casts the stored callback to a
 * type picked by kindOfCall or by the interface method called, then uses it. test and apply switch
 * on kindOfCall, while onModelFile, onFragmentResult and onKeyPressed each assume one fixed
 * callback type. If kindOfCall does not match the callback's real type, the failure only shows as
 * a ClassCastException when the method runs.
 */
package app.ui.callbacks2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import androidx.fragment.app.FragmentResultListener
import app.analytics.EmptyParams
import app.callbacks4.EventMapper
import app.callbacks4.MarginCalcFunction
import app.callbacks5.PrimaryLambdaSwitch
import app.callbacks5.ResultMapper
import app.deposit.navigation.FragmentActions
import app.dispatch2.ActionMapper
import app.download.OnModelFileListener
import app.events.EventLogger
import app.functional.Mapper
import app.functional.Predicate
import app.functions9.DispatchFunction
import app.handlers.TpslFragment
import app.handlers.TpslKeyboardAnalytics
import app.kyc.lambdas.AnswerResultCompat
import app.modelrules.RuleFileListener
import app.reactive.Observable2
import app.results.Result
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.quavenor.kyc.answer_selector.KycAnswerSelectorResult
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.widget.NumPad
import java.io.File

// Shared callback; kindOfCall selects what is done with callback.
class SwitchingCallback(@JvmField val callback: Any, @JvmField val kindOfCall: Int) :
    Mapper,
    Predicate,
    FragmentResultListener,
    OnModelFileListener,
    NumPad.KeyListener {

    /**
     * Kind 7 runs the mapper only for its side effect and accepts every value. All other kinds
     * return the mapper's own result cast to Boolean.
     */
    override fun test(o: Any): Boolean = when (kindOfCall) {
        2 -> (callback as ActionMapper).invoke(o) as Boolean
        7 -> {
            (callback as ActionMapper).invoke(o)
            true
        }
        else -> (callback as ActionMapper).invoke(o) as Boolean
    }

    /**
     * Each kind fixes both the callback type and the cast applied to its result. Unlisted kinds,
     * such as 2, 5, 6, 7, 9, 15 and 17, fall through to EventMapper and a String.
     */
    override fun apply(o: Any): Any = when (kindOfCall) {
        0 -> (callback as ValueMapper).invoke(o) as Result
        1 -> (callback as MarginCalcFunction).invoke(o) as Pair<*, *>
        3 -> (callback as ValueMapper).invoke(o) as List<*>
        4 -> (callback as FragmentActions).invoke(o) as Boolean
        8 -> (callback as DispatchFunction).invoke(o) as Result
        10 -> (callback as ActionMapper).invoke(o) as Observable2
        11 -> (callback as ValueMapper).invoke(o) as Map<*, *>
        12 -> (callback as ActionMapper).invoke(o) as Int
        13 -> (callback as ValueMapper).invoke(o) as Result
        14 -> (callback as DispatchFunction).invoke(o) as SparseArray<*>
        16 -> (callback as ResultMapper).invoke(o) as String
        18 -> (callback as PrimaryLambdaSwitch).invoke(o) as Observable2
        // Kind 19 invokes nothing. It expects a Throwable and pairs the callback, cast to
        // Position, with the error message, using an empty string when the message is null.
        19 -> {
            val error = o as Throwable
            Pair(callback as Position, error.message ?: "")
        }
        20 -> (callback as ActionMapper).invoke(o) as List<*>
        else -> (callback as EventMapper).invoke(o) as String
    }

    /**
     * If Model.build gives null, no handler is touched and no rule file is requested.
     */
    override fun onModelFile(file: File) {
        val model = Model.build(file)
        if (model != null) {
            for (handler in callback as List<ModelManager.TaskHandler>) {
                // The name joins the handler's a and d with an underscore and adds a _rule suffix,
                // so a = "x" and d = "y" give "x_y_rule".
                val ruleFileName = "${handler.a}_${handler.d}_rule"
                // Each handler gets its own RuleFileListener, and all of them share the one built
                // model.
                ModelManager.TaskHandler.Companion.a(handler.c, ruleFileName, RuleFileListener(handler, model))
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // From API 33 the value is read through AnswerResultCompat; older versions use the untyped
        // getParcelable under "RESULT".
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            AnswerResultCompat.read(result) as Parcelable?
        } else {
            result.getParcelable<Parcelable>("RESULT")
        }
        // A missing result throws instead of leaving selectedStateCode unchanged.
        if (parcelable == null) {
            throw IllegalArgumentException("Required value 'RESULT' was null")
        }
        val kycAnswerSelectorResult = parcelable as KycAnswerSelectorResult
        (callback as KycSelectionViewModel).selectedStateCode.value = kycAnswerSelectorResult.stateCode
    }

    /**
     * Forwards a key-pad press to the TPSL edit field as a down and up event pair, then logs it.
     */
    override fun onKeyPressed(key: Int) {
        val fragment = callback as TpslFragment
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, key)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, key)
        val text = fragment.binding.editText.text?.toString() ?: ""
        // Once all allowed decimal places are typed, only delete is passed on.
        val limitReached = if (fragment.singleDecimal) {
            // With singleDecimal, "12.5" is full but "12." is not; otherwise two places are
            // needed, as in "12.50". Text with no dot never matches, so whole-number digits keep
            // flowing.
            text.matches(Regex("^\\d+\\.\\d$"))
        } else {
            text.matches(Regex("^\\d+\\.\\d{2}$"))
        }
        // A blocked key is dropped silently and also skips analytics.
        if (key == KeyEvent.KEYCODE_DEL || !limitReached) {
            fragment.binding.editText.dispatchKeyEvent(downEvent)
            fragment.binding.editText.dispatchKeyEvent(upEvent)
            if (key == KeyEvent.KEYCODE_DEL) {
                EventLogger.logEvent("button_pressed", "tpsl-limits_keyboard-button-delete", EmptyParams)
            } else {
                // The logged character comes from the up event's unicodeChar, which is 0 for keys
                // that produce no character.
                TpslKeyboardAnalytics.trackKey(Character.toString(upEvent.unicodeChar.toChar()))
            }
        }
    }

}
