/*
 * Inflates a MarginTpslArgs binding and keeps it current from the view model. detailsLiveData
 * feeds DetailsActionFunction kind 0, which sets the quantity and details texts and picks the
 * quantity icon by sign. footerLiveData feeds FooterActionFunction with the same holder and
 * binding.
 */
package portfolio.details.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.portfolio.margin.AccountFilterHelpers
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import databinding.MarginTpslArgs
import kotlin.jvm.internal.FunctionAdapter
import presenter.ColorPresenterBase

class PortfolioDetailsHeaderHolder(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup,
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {

    val binding = MarginTpslArgs.inflate(
        fragment.layoutInflater,
        container,
    )

    val rootLayout: ConstraintLayout = binding.root

    override fun getRoot(): View = rootLayout

    override fun bindObservers(owner: LifecycleOwner) {
        // Kind 0 ignores any details value that is not a PortfolioStateQuantity, so other
        // emissions leave the header unchanged.
        viewModel.detailsLiveData.observe(
            owner,
            HeaderObserver(
                DetailsActionFunction(
                    kind = 0,
                    holder = this,
                    target = binding,
                )
            )
        )
        viewModel.footerLiveData.observe(
            owner,
            HeaderObserver(
                FooterActionFunction(
                    holder = this,
                    target = binding,
                )
            )
        )
    }

    // Compares by the wrapped function.
    private class HeaderObserver(
        private val function: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Runs on the main thread, as LiveData dispatches to observers there.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two wrappers are equal when their wrapped functions are equal, and hashCode uses the
         * same function, letting LiveData recognise a repeated observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
