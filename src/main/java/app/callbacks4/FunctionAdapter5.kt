/*
 * Wraps one captured function so it can serve as an Rx Function, Function5 or Predicate, or as a
 * CallbackToFutureAdapter resolver. Only the single-argument apply uses kind: kinds 0, 8 and 10 go
 * to a RefreshCallback, kinds 2, 3, 4, 6 and 7 go to their own delegates, and every other kind
 * goes to a ListMapper.
 */
package app.callbacks4

import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.actions.CallbackFunction
import app.asset.display.AssetListSequencer
import app.dispatch4.ActionHandler
import app.functions9.ChartDetailsMapper
import app.results.Result
import com.quavenor.general_onboarding.ui.tutorials_delegate.models.GeneralOnboardingTutorialsState

/** Adapts a captured function to several callback interfaces; [kind] selects the mapping. */
class FunctionAdapter5(private val delegate: Any?, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.Function5<Any, Any, Any, Any, Any, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    io.reactivex.functions.Predicate<Any> {

    override fun apply(p0: Any): Any? {
        return when (kind) {
            // Each result is cast to the type its caller expects, so a delegate that returns
            // another type throws ClassCastException here.
            0 -> (delegate as RefreshCallback).invoke(p0) as Result
            2 -> (delegate as ChartDetailsMapper).invoke(p0 as com.quavenor.portfolio.details.streams.OpenDetailsStreams.PortfolioDetailsData) as io.reactivex.CompletableSource
            3 -> (delegate as ActionHandler).invoke(p0) as io.reactivex.SingleSource<*>
            4 -> (delegate as CallbackFunction).invoke(p0) as GeneralOnboardingTutorialsState
            6 -> (delegate as CallbackFunction).invoke(p0) as String
            7 -> (delegate as CallbackFunction).invoke(p0) as Boolean
            8 -> (delegate as RefreshCallback).invoke(p0) as Result
            10 -> (delegate as RefreshCallback).invoke(p0) as Result
            else -> (delegate as ListMapper).invoke(p0) as List<*>
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return LiveDataObservable.a(delegate as LiveDataObservable<*>, completer)
    }

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any): Any? {
        // kind is ignored here; the delegate is cast twice, and its result must be a List.
        return (delegate as AssetListSequencer as functions.QuintFunction<Any, Any, Any, Any, Any, Any>).invoke(p0, p1, p2, p3, p4) as List<*>
    }

    override fun test(p0: Any): Boolean {
        // The delegate must return a non-null Boolean, or the cast fails.
        return (delegate as CallbackFunction).invoke(p0) as Boolean
    }
}
