/*
 * Exposes a ListMutationReducer as an RxJava BiFunction. Kind 0 reduces an OpenListState and any
 * other kind an onboarding ViewState, so the reducer must use kind 0 or 1 to match.
 */
package app.functions12

import io.reactivex.functions.BiFunction
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingViewModel
import com.quavenor.portfolio.list.OpenListState

class ReducerAdapter(
    val process: Function2<Any, Any, Any>,
    val kind: Int
) : BiFunction<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any = when (kind) {
        0 -> (process as ListMutationReducer).invoke(t as OpenListState, u) as OpenListState
        else -> (process as ListMutationReducer).invoke(t as InterfaceOnboardingViewModel.ViewState, u) as InterfaceOnboardingViewModel.ViewState
    }
}
