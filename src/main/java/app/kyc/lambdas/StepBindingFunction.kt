package app.kyc.lambdas

import androidx.lifecycle.MediatorLiveData
import com.quavenor.tpsl.MarginTpslViewModel

/**
 * Works out a value of the pending inputs from the deal and sets it on [mediator]; [kind] says
 * which. Kind 1 gives the longest price text the price input takes for the deal's asset: 14 integer
 * digits (as the input's filter allows), the point and the asset's pip digits.
 */
class StepBindingFunction(
    @JvmField val mediator: MediatorLiveData<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val state = p1 as MarginTpslViewModel.State
                mediator.value = MAX_INTEGER_DIGITS + 1 + state.asset.pipsScale
            }
        }
        return Unit
    }

    private companion object {
        const val MAX_INTEGER_DIGITS = 14
    }
}
