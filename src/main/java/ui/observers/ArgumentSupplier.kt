/*
 * Produces a value for the target on demand, with the integer type picking which screen-specific
 * value it builds. The target is cast per branch, so it must match the type. Branch 2 differs: it
 * starts a one-shot subscription for the view model and returns Unit instead of a value.
 */
package ui.observers

import com.quavenor.core.rx.RxSchedulers
import com.quavenor.marketanalysis.MarketAnalysisFragment
import com.quavenor.security.passcode.PasscodeFragment
import com.quavenor.security.passcode.PasscodeViewModel
import components.CoreProvider
import errors.ErrorCallback
import factories.ValueFactory
import app.flow.FunctionAdapter
import handlers.ResultHandler
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.rxkotlin.subscribeBy
import mappers.MappingLambda
import screens.ScreenViewModel
import suppliers.CachedValue
import app.lambda.FragmentUtils

/**
 * Supplier shared by several screens; [type] selects the value produced for [target].
 */
class ArgumentSupplier(val target: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            FragmentUtils.arguments(target as MarketAnalysisFragment).getBoolean("ARG_IS_MACRO")
        }
        1 -> {
            PasscodeViewModel.get(FragmentUtils.activity(target as PasscodeFragment))
        }
        2 -> {
            val viewModel = target as ScreenViewModel
            val source = viewModel.source.stream()
            // Only the element at index 0 of the source is taken, mapped and delivered on the UI
            // scheduler, so later emissions are ignored.
            val single = SingleMap(FlowableElementAtSingle(source, 0, null), FunctionAdapter(MappingLambda(7), 12)).observeOn(RxSchedulers.ui)
            // The subscription's disposable is handed to the view model. Errors go to
            // ErrorCallback and the mapped value goes to ResultHandler.
            viewModel.addDisposable(single.subscribeBy(ErrorCallback(12), ResultHandler(viewModel, 10)))
            Unit
        }
        else -> {
            // Any type other than 0, 1 or 2 returns a CachedValue wrapping a factory over the
            // CoreProvider.
            CachedValue(ValueFactory(target as CoreProvider, 15))
        }
    }

}
