/*
 * Wraps one target object behind five interfaces: an Rx mapper, a focus listener, a Flowable
 * source, a four-argument combiner and an input validator. Each method casts the target to the
 * type it forwards to. Only the one-argument apply looks at the tag, so the caller must build the
 * adapter with a target that matches the interface it will actually be used through.
 */
package app.dispatch

import android.view.View
import app.bindings.BalanceFilterMapper
import app.functions2.MultiCaseFunction
import app.combining.StreamCombiner
import app.parsing.ResponseParser
import app.sources.SourceFunction
import push.MultiStepMapper
import auth.NetworkStateCallback
import app.callbacks5.DetailFieldFocusListener
import com.quavenor.core.LazyString
import com.quavenor.portfolio.details.DetailTextField
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.withdrawal.method.constructor.usecases.InputError
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

/** Adapts a target object to several callback interfaces; [tag] selects the mapping used by [apply]. */
class TaggedAdapter(
    val target: Any,
    val tag: Int
) : Function<Any, Any?>, DetailFieldFocusListener, FlowableOnSubscribe<Any>, Function4<Any, Any, Any, Any, Any?>, InputError {
    /**
     * The tag picks the target's type, and several tags share a type. Any tag not listed goes to
     * BalanceFilterMapper.
     */
    override fun apply(input: Any): Any? = when (tag) {
        0 -> (target as FunctionRef6).invoke(input)
        2 -> (target as SourceFunction).invoke(input)
        3 -> (target as MultiStepMapper).invoke(input)
        4 -> (target as MultiCaseFunction).invoke(input)
        6 -> (target as ResponseParser).invoke(input)
        7 -> (target as MultiStepMapper).invoke(input)
        8 -> (target as SourceFunction).invoke(input)
        9 -> (target as SourceFunction).invoke(input)
        11 -> (target as ResponseParser).invoke(input)
        12 -> (target as SourceFunction).invoke(input)
        13 -> (target as SourceFunction).invoke(input)
        14 -> (target as ResponseParser).invoke(input)
        15 -> (target as MultiStepMapper).invoke(input)
        else -> (target as BalanceFilterMapper).invoke(input)
    }

    /**
     * Forwards focus changes unchanged to the fragment's own focus listener.
     */
    override fun onFocusChanged(view: View, hasFocus: Boolean, field: DetailTextField) {
        (target as PortfolioDetailsFragment).focusListener.onFocusChanged(view, hasFocus, field)
    }

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any? {
        // The four latest values are passed through in order to StreamCombiner.
        return (target as StreamCombiner).invoke(t1, t2, t3, t4)
    }

    /**
     * Stores the emitter on the callback object. This method emits nothing itself and sets no
     * cancel action.
     */
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        (target as NetworkStateCallback).emitter = emitter
    }

    // Returns the first error reported by the wrapped validators, or null if none applies.
    @Suppress("UNCHECKED_CAST")
    override fun errorFor(input: String): LazyString? {
        // Validators are asked in array order, and the search stops at the first non-null error.
        // For example, with [a, b] where a returns null, b's error is returned; an empty array
        // returns null.
        return (target as Array<InputError>).firstNotNullOfOrNull { it.errorFor(input) }
    }
}
