/*
 * Wraps one target object so that a single instance can act as an Rx mapper, a deposit step
 * listener, a MIME type provider or a repeat-touch callback. Each callback casts the target to the
 * type it needs, so an instance only works for the callbacks that match what it was built with,
 * and any other call throws a ClassCastException.
 */
package app.deposit.complete

import android.view.View
import app.deposit.DepositStep
import app.deposit.DepositStepListener
import io.reactivex.functions.Function as SimpleMapper
import ui.touch.RepeatTouchView
import com.quavenor.core.util.MimeTypesProvider
import com.quavenor.deposit.crypto.perform.DepositCryptoFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.widget.numpad.SmallNumPad

/**
 * Adapts [target] to several callback interfaces; [kind] selects the mapping in [apply].
 */
class CompleteViewModelAdapter(val target: Any?, val kind: Int) :
    SimpleMapper<Any, Any>, DepositStepListener, MimeTypesProvider, RepeatTouchView.RepeatCallback {

    /**
     * Forwards key code 67 to the num pad's listener only when one is set, so a num pad without a
     * listener ignores the repeat.
     */
    override fun onRepeat(view: View) {
        // 67 is the delete key code.
        (target as SmallNumPad).listener?.onKeyCode(67)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val target = this.target
        // Every branch casts the target to a one-argument function and returns its result for o,
        // so the kind does not change the outcome. For example, kind 3 falls to else and still
        // returns target(o).
        return when (kind) {
            0 -> (target as (Any) -> Any).invoke(o)
            1 -> (target as (Any) -> Any).invoke(o)
            2 -> (target as (Any) -> Any).invoke(o)
            4 -> (target as (Any) -> Any).invoke(o)
            5 -> (target as (Any) -> Any).invoke(o)
            6 -> (target as (Any) -> Any).invoke(o)
            9 -> (target as (Any) -> Any).invoke(o)
            else -> (target as (Any) -> Any).invoke(o)
        }
    }

    /**
     * Returns the target array itself rather than a copy made here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mimeTypes(): Array<String> = target as Array<String>

    override fun onStep(step: DepositStep) {
        // The step argument is ignored; any step opens the KYC-before-deposit flow for the wrapped
        // fragment.
        DepositNavigatorFragment.showKycBeforeDep(target as DepositCryptoFragment)
    }
}
