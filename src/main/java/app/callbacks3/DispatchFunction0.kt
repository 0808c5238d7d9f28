/*
 * Runs one of four zero-argument jobs picked by selector, and each treats source as a different
 * host object. Selector 0 builds a two-level LiveData pipeline from a LossLimitViewModel's inputs.
 * Selector 1 builds a ToolsStyle from a fragment's color and dimension, 2 reads the KycCaller from
 * a KycNavigatorFragment's arguments, and any other value performs the host's action and returns
 * Unit. DispatchFunction1Bound invokes an instance of this class for its PERCENT branch and
 * expects LiveData back, which only selector 0 returns.
 */
package app.callbacks3

import actionhost.ActionHost
import androidx.lifecycle.MediatorLiveData
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.navigator.KycNavigatorFragment
import extensions.FragmentExtensions
import extensions.LiveDataExtensions
import toolsui.ToolsStyle

class DispatchFunction0(@JvmField val source: Any?, @JvmField val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val source = source
        return when (selector) {
            // Each call builds new MediatorLiveData objects, so callers must keep the returned
            // instance rather than invoke again.
            0 -> {
                val viewModel = source as LossLimitViewModel
                val limitData = viewModel.limitInputs.limitData()
                val inputs = viewModel.limitInputs
                val inputData = inputs.inputData()
                val currentValue = inputs.getCurrentValue()
                // Combines the input with the current value
                val combined = MediatorLiveData<Any?>()
                // Each inner observer is handed combined together with the other source, so a
                // change on one side can be paired with the other side's latest value.
                val inputObserver = PrimaryInputObserver(0, combined, currentValue)
                combined.addSource(inputData, LiveDataExtensions.LambdaObserver(inputObserver))
                val currentValueObserver = PrimaryCurrentValueObserver(inputData, combined)
                combined.addSource(currentValue, LiveDataExtensions.LambdaObserver(currentValueObserver))
                // Combines the limit with the combined input
                val result = MediatorLiveData<Any?>()
                // Both outer observers get the same limitData, combined and view model, so a
                // change in either the limit or the combined input can drive result.
                val limitObserver = PrimaryLimitObserver(result, limitData, combined, viewModel)
                result.addSource(limitData, LiveDataExtensions.LambdaObserver(limitObserver))
                val combinedObserver = PrimaryCombinedObserver(result, limitData, combined, viewModel)
                result.addSource(combined, LiveDataExtensions.LambdaObserver(combinedObserver))
                // A MediatorLiveData only observes its sources while it has active observers, so
                // nothing flows until the caller observes result.
                result
            }
            1 -> {
                val fragment = source as ToolsFragment
                ToolsStyle(FragmentExtensions.color(fragment, 2131099899), FragmentExtensions.dimension(fragment, 2131167084))
            }
            2 -> {
                // A missing ARG_KYC_CALLER entry gives null, which this non-null cast rejects with
                // an exception.
                FragmentExtensions.requireArgs(source as KycNavigatorFragment).getSerializable("ARG_KYC_CALLER") as KycCaller
            }
            else -> {
                (source as ActionHost).action.perform()
                // Returns Unit so this branch still yields a non-null value.
                Unit
            }
        }
    }
}
