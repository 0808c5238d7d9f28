/*
 * Inflates a PnlItemBinding into the given container, exposes its root as this presenter's view,
 * and forwards every detailsLiveData emission to LambdaFunction kind 4 through a wrapper observer.
 */
package portfolio.details.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.portfolio.margin.AccountFilterHelpers
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import databinding.PnlItemBinding
import app.compose.LambdaFunction
import kotlin.jvm.internal.FunctionAdapter
import presenter.ColorPresenterBase

class PortfolioDetailsEmptyHolder(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup,
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {

    val binding = PnlItemBinding.inflate(
        fragment.layoutInflater,
        container,
    )

    val rootLayout: ConstraintLayout = binding.root

    override fun getRoot(): View = rootLayout

    /**
     * The observer follows the owner's lifecycle, so values arrive only while the owner is active,
     * and the observer is removed when the owner is destroyed.
     */
    override fun bindObservers(owner: LifecycleOwner) {
        viewModel.detailsLiveData.observe(
            owner,
            EmptyObserver(
                LambdaFunction(
                    kind = 4,
                    holder = this,
                )
            )
        )
    }

    // Compares by the wrapped function.
    private class EmptyObserver(
        private val function: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * The function's result is not used.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Wrappers around equal functions count as the same observer, which LiveData uses to spot
         * a repeated registration; hashCode follows the same delegate.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
