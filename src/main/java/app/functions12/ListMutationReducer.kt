/*
 * Reduces two values by kind. Kinds 0 and 1 apply a mutation function to an OpenListState or an
 * onboarding ViewState. Any other kind returns whether two account lists line up by balance id.
 */
package app.functions12

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboardingViewModel
import com.quavenor.portfolio.list.OpenListState

class ListMutationReducer(
    val kind: Int
) : Function2<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any, arg1: Any): Any = when (kind) {
        // arg1 is the mutation and arg0 the current state, and the result is cast back to the same
        // state type.
        0 -> (arg1 as Function1<Any?, Any?>).invoke(arg0 as OpenListState) as OpenListState
        1 -> (arg1 as Function1<Any?, Any?>).invoke(arg0 as InterfaceOnboardingViewModel.ViewState) as InterfaceOnboardingViewModel.ViewState
        else -> {
            val oldAccounts = arg0 as List<*>
            val newAccounts = arg1 as List<*>
            val sameAccounts = run {
                // zip stops at the shorter list, so extra accounts are ignored: [a, b] against [a,
                // b, c] counts as the same. If either list is empty, the zip is empty and the
                // result is true.
                val zipped = oldAccounts.zip(newAccounts)
                if (zipped.isEmpty()) {
                    true
                } else {
                    var same = true
                    for ((oldAccount, newAccount) in zipped) {
                        if ((oldAccount as BalanceData).balance.id != (newAccount as BalanceData).balance.id) {
                            same = false
                            break
                        }
                    }
                    same
                }
            }
            sameAccounts
        }
    }
}
