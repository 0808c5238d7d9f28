package expirations

import app.quavenor.functions.MappingFunction
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.menu.funds.FundsViewModel

/**
 * A step that holds [target] and [captured] and maps a value with them, picked by [kind], in the
 * [MappingFunction] form that the dispatching consumers call. Kind 2: a page of the operations of
 * the balance [captured] becomes the funds screen's [FundsViewModel.FundsState].
 */
fun CapturedFunction(kind: Int, target: Any?, captured: Any?): MappingFunction =
    MappingFunction(CapturedStep(kind, target, captured), kind)

/** The body of [CapturedFunction]. */
class CapturedStep(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val captured: Any?) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        else -> {
            target as FundsViewModel
            FundsViewModel.FundsState(captured as MarginalBalanceData, value as List<*>)
        }
    }
}
