/*
 * Applies an emitted value to its target, with kind picking the target type. Kind 0 maps a list
 * through a PortfolioListViewModel's item mapper and returns the mapped result. Kind 1 stores a
 * deposit selection on a DepositPerformDarkFragment and refreshes the toolbar. Any other kind
 * starts or ends loading on a WelcomeCombineFragment.
 */
package app.functions12

import app.lambda.ViewUtils
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.welcome.combine.WelcomeCombineFragment
import depositstate.ActionContext

class FragmentActionFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? = when (kind) {
        0 -> (target as PortfolioListViewModel).itemMapper.map(arg0 as List<*>)
        1 -> {
            // A null value does nothing, and kind 1 and the other kinds return Unit in every case.
            if (arg0 != null) {
                val ctx = arg0 as ActionContext
                val fragment = target as DepositPerformDarkFragment
                fragment.depositSelection = ctx.item
                fragment.updateToolbarVisibility()
            }
            Unit
        }
        else -> {
            if (arg0 != null) {
                val loading = arg0 as Boolean
                val fragment = target as WelcomeCombineFragment
                if (loading) {
                    fragment.startLoading()
                } else {
                    // When loading ends, the submit button's activated state follows form
                    // validity, the progress bar is hidden and the form accepts input again.
                    fragment.getSubmitButton().setActivated(fragment.isFormValid())
                    ViewUtils.setVisible(fragment.progressBar, false)
                    fragment.setFormEnabled(true)
                    fragment.updateButtonText()
                }
            }
            Unit
        }
    }
}
