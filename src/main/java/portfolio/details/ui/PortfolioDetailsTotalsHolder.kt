/*
 * Inflates a totals layout by resource id, checks its required TextViews in pairs and builds a
 * MarginTpslFactory from the root and four of them. The view model's details and footer streams
 * are then wired into that binding. uiConfig is read once from UIConfig.instance when the holder
 * is built. A missing view makes the constructor throw, so no half-bound holder exists.
 */
package portfolio.details.ui

import android.view.View
import com.quavenor.portfolio.UIConfig
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.portfolio.margin.AccountFilterHelpers
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import app.callbacks6.SwitchedUiFunction
import app.portfolio.margin.ZaldaLiaHolder
import databinding.MarginTpslFactory
import kotlin.jvm.internal.FunctionAdapter
import presenter.ColorPresenterBase

class PortfolioDetailsTotalsHolder(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup,
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {

    // Binds the required child views, failing with the id of the first one missing.
    val binding: MarginTpslFactory = run {
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        val view = fragment.layoutInflater.inflate(2131624980, container, false)
        // Each lookup first stores its id in missingId, so a null result leaves that id behind for
        // the error. For example, if the first id is found but the second is not, missingId still
        // holds the second id.
        var missingId = 2131428439
        // Only presence is checked for the first id of each pair; the view for the second id is
        // captured.
        if (ViewBindings.findChildViewById<TextView>(view, 2131428439) != null) {
            missingId = 2131428440
            val view1 = ViewBindings.findChildViewById<TextView>(view, 2131428440)
            if (view1 != null) {
                missingId = 2131429278
                if (ViewBindings.findChildViewById<TextView>(view, 2131429278) != null) {
                    missingId = 2131429279
                    val view2 = ViewBindings.findChildViewById<TextView>(view, 2131429279)
                    if (view2 != null) {
                        missingId = 2131430314
                        if (ViewBindings.findChildViewById<TextView>(view, 2131430314) != null) {
                            missingId = 2131430315
                            val view3 = ViewBindings.findChildViewById<TextView>(view, 2131430315)
                            if (view3 != null) {
                                // Reached only after six lookups succeed; the root must be a
                                // ConstraintLayout or the cast throws.
                                val layout = view as ConstraintLayout
                                missingId = 2131431085
                                if (ViewBindings.findChildViewById<TextView>(view, 2131431085) != null) {
                                    missingId = 2131431086
                                    val view4 = ViewBindings.findChildViewById<TextView>(view, 2131431086)
                                    if (view4 != null) {
                                        // Argument order is the root followed by the kept view of
                                        // each pair, in lookup order.
                                        return@run MarginTpslFactory(layout, view1, view2, view3, view4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the NullPointerException
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val rootLayout: ConstraintLayout = binding.root

    /** The colours and formats of the totals' amounts. */
    val uiConfig: UIConfig = UIConfig.instance

    override fun getRoot(): View = rootLayout

    override fun bindObservers(owner: LifecycleOwner) {
        // Details updates go to ZaldaLiaHolder kind 1 and footer updates to
        // SwitchedUiFunction kind 1. Both write into the same binding.
        viewModel.detailsLiveData.observe(
            owner,
            TotalsObserver(
                ZaldaLiaHolder(
                    kind = 1,
                    holder = this,
                    target = binding,
                )
            )
        )
        viewModel.footerLiveData.observe(
            owner,
            TotalsObserver(
                SwitchedUiFunction(
                    caseId = 1,
                    target = this,
                    arg = binding,
                )
            )
        )
    }

    // Compares by the wrapped function.
    private class TotalsObserver(
        private val function: (Any?) -> Any?,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * The function's result is discarded.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Wrappers are equal when their wrapped functions are equal, with a matching hashCode, so
         * LiveData treats wrappers of an equal function as one observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
