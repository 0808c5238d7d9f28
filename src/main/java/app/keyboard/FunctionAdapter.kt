/*
 * Lets lambda objects act as RxJava Functions or BiPredicates, or as an accessibility
 * touch-exploration listener. In apply, kind picks the target's type and the cast applied to its
 * result. Most branches only forward, but kind 18 builds a margin-enabling Completable from a
 * feature flag, a stored preference and account state. test runs the EqualityComparator whatever
 * kind is, and the listener method treats target as a material text-field delegate.
 */
package app.keyboard

import accounts.AccountState
import actions.ActionHandler
import actions.UseCaseAction
import android.widget.AutoCompleteTextView
import androidx.compose.ui.graphics.F0_2
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.internalbilling.EnableMarginAfterRegistrationUseCase
import com.quavenor.launcher.LauncherActivity
import com.quavenor.withdraw.multi_balance.WithdrawWelmeTiaBanner
import app.functions9.EqualityComparator
import consumers.ConsumerAdapter
import filters.FilterLambda
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import lambdas.ErrorLogger
import lambdas.FunctionBridge
import app.callbacks4.IndexedMapper
import app.chat.ui2.ResultProvider
import results.ResultState

/** Adapts the lambda selected by [kind] to RxJava and accessibility callbacks. */
class FunctionAdapter(val target: Any?, val kind: Int) :
    Function<Any, Any>,
    BiPredicate<Any, Any>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener {

    override fun apply(value: Any): Any {
        val target = target
        return when (kind) {
            0 -> (target as ActionFunction2).invoke(value) as List<*>
            1 -> (target as ActionHandler).invoke(value) as ResultState
            2 -> (target as IndexedMapper).invoke(value) as List<*>
            4 -> (target as FilterLambda).invoke(value) as io.reactivex.SingleSource<*>
            5 -> (target as ActionFunction2).invoke(value) as io.reactivex.SingleSource<*>
            6 -> (target as IndexedMapper).invoke(value) as Map<*, *>
            7 -> (target as ActionFunction2).invoke(value) as ResultState
            // Kinds 8 and 15 run the mapper only for its side effects and then answer a constant,
            // true and false respectively.
            8 -> {
                (target as IndexedMapper).invoke(value)
                true
            }
            9 -> (target as ResultProvider).invoke(value) as ResultState
            10 -> (target as IndexedMapper).invoke(value) as Avatar
            12 -> (target as ActionFunction2).invoke(value) as CompletableSource
            13 -> (target as IndexedMapper).invoke(value) as CompletableSource
            14 -> (target as IndexedMapper).invoke(value) as io.reactivex.SingleSource<*>
            15 -> {
                (target as IndexedMapper).invoke(value)
                false
            }
            16 -> (target as FilterLambda).invoke(value) as List<*>
            17 -> (target as (Any) -> Any?).invoke(value) as WithdrawWelmeTiaBanner
            // The Boolean input is only type-checked; the chain is built only when the feature
            // flag and the stored preference are both on, and otherwise an already-completed
            // Completable is returned.
            18 -> {
                value as Boolean
                val useCase: EnableMarginAfterRegistrationUseCase = (target as LauncherActivity).enableMarginUseCase
                val completable: Completable
                if (useCase.features.isEnabled("margin-after-registration")) {
                    if (CorePrefs.instance.getBoolean("should_enable_margin_after_reg", false)) {
                        val marginAvailable = AccountState.instance.marginAvailable.observe()
                        val single = F0_2.a(marginAvailable, marginAvailable)
                        val action = UseCaseAction(useCase, 10)
                        // UseCaseAction kind 10, wrapped by FunctionBridge kind 13, turns the
                        // margin-availability value into the Completable to run.
                        val mapper = FunctionBridge(action, 13)
                        val flatMapped: Completable = SingleFlatMapCompletable(single, mapper as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
                        // Errors are logged through ErrorLogger kind 11 and then swallowed by
                        // onErrorComplete with alwaysTrue, so subscribers see completion and never
                        // an error from this chain.
                        val errorLogger = ErrorLogger(11)
                        val withErrorHandler = flatMapped.doOnError(ConsumerAdapter(errorLogger, 8))
                        completable = CompletableOnErrorComplete(withErrorHandler, Functions.alwaysTrue())
                        return completable
                    }
                }
                completable = CompletableEmpty.INSTANCE
                completable
            }
            // Anything not matched above, including kind 3 and negatives, falls to the last
            // branch, whose result must be a Double.
            19 -> (target as ActionHandler).invoke(value) as io.reactivex.MaybeSource<*>
            else -> (target as IndexedMapper).invoke(value) as Double
        }
    }

    /**
     * Both branches call the comparator the same way, so kind has no effect here, and the
     * comparator's result must be a Boolean.
     */
    override fun test(first: Any, second: Any): Boolean {
        return when (kind) {
            3 -> (target as EqualityComparator).invoke(first, second) as Boolean
            else -> (target as EqualityComparator).invoke(first, second) as Boolean
        }
    }

    /**
     * Does nothing when the delegate's text view is null or p_2.a returns true for it; otherwise
     * sets the importance of delegate.d to 2 (the platform's "no") while touch exploration is on
     * and 1 ("yes") while it is off.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as com.google.android.material.textfield.o_2
        val textView: AutoCompleteTextView? = delegate.h
        if (textView != null && !com.google.android.material.textfield.p_2.a(textView)) {
            val importance = if (enabled) 2 else 1
            ViewCompat.setImportantForAccessibility(delegate.d, importance)
        }
    }
}
