/*
 * Inflates a PnlItemBinding and feeds it from two view-model streams: detailsLiveData goes to
 * SwitchedActionFunction case 2 and footerLiveData to SwitchFunction1 kind 1, each given this
 * holder and the binding. Both observers are tied to the lifecycle owner passed to bindObservers,
 * so they start and stop together.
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
import app.callbacks6.SwitchedActionFunction
import app.functions11.SwitchFunction1
import kotlin.jvm.internal.FunctionAdapter
import presenter.ColorPresenterBase
import com.quavenor.portfolio.UIConfig

class PortfolioDetailsFooterHolder(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup,
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {

    val binding = PnlItemBinding.inflate(
        fragment.layoutInflater,
        container,
    )

    val rootLayout: ConstraintLayout = binding.root

    /** Gives the colour of a value by its sign. */
    val colorProvider: UIConfig = UIConfig.instance

    override fun getRoot(): View = rootLayout

    /**
     * LiveData delivers the latest value of each stream once the owner becomes active, so the
     * binding is filled even if values were set before this call.
     */
    override fun bindObservers(owner: LifecycleOwner) {
        viewModel.detailsLiveData.observe(
            owner,
            FooterObserver(
                SwitchedActionFunction(
                    caseId = 2,
                    target = this,
                    arg = binding,
                )
            )
        )
        viewModel.footerLiveData.observe(
            owner,
            FooterObserver(
                SwitchFunction1(
                    kind = 1,
                    self = this,
                    captured = binding,
                )
            )
        )
    }

    // Compares by the wrapped function.
    private class FooterObserver(
        private val function: (Any?) -> Any?,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * The function's return value is discarded; only its side effects matter.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality goes through the wrapped function, so LiveData treats two wrappers of an equal
         * function as one observer; hashCode matches.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
