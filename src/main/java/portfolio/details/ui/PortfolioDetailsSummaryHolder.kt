/*
 * Inflates a layout by resource id, checks its required TextViews by hand and builds a
 * SendCallback binding from the root and four of them. That binding is then fed from two
 * view-model streams: detailsLiveData to Provider kind 2 and footerLiveData to SwitchLambda kind
 * 1. The binding is built in the property initializer, so a missing view makes construction itself
 * throw before bindObservers can run.
 */
package portfolio.details.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.portfolio.margin.AccountFilterHelpers
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import app.callbacks4.Provider
import app.aldafen.SwitchLambda
import binding.SendCallback
import kotlin.jvm.internal.FunctionAdapter
import presenter.ColorPresenterBase

class PortfolioDetailsSummaryHolder(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup,
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {

    // Binds the required child views, failing with the id of the first one missing.
    val binding: SendCallback = run {
        // attachToRoot is false, so the view is not added to container here.
        val view = fragment.layoutInflater.inflate(2131624977, container, false)
        // missingId is set before each lookup, so when a lookup returns null it names exactly that
        // view. For example, if the first two lookups succeed and the third fails, it still holds
        // the third id.
        var missingId = 2131428439
        // Ids come in pairs: the first of each pair is only checked for presence, while the second
        // is kept for the binding.
        if (ViewBindings.findChildViewById<TextView>(view, 2131428439) != null) {
            missingId = 2131428440
            val view1 = ViewBindings.findChildViewById<TextView>(view, 2131428440)
            if (view1 != null) {
                missingId = 2131428670
                if (ViewBindings.findChildViewById<TextView>(view, 2131428670) != null) {
                    missingId = 2131428671
                    val view2 = ViewBindings.findChildViewById<TextView>(view, 2131428671)
                    if (view2 != null) {
                        missingId = 2131430031
                        if (ViewBindings.findChildViewById<TextView>(view, 2131430031) != null) {
                            missingId = 2131430032
                            val view3 = ViewBindings.findChildViewById<TextView>(view, 2131430032)
                            if (view3 != null) {
                                // The root is cast to ConstraintLayout only after six lookups
                                // succeed; a root of another type throws ClassCastException here.
                                val layout = view as ConstraintLayout
                                missingId = 2131430586
                                if (ViewBindings.findChildViewById<TextView>(view, 2131430586) != null) {
                                    missingId = 2131430587
                                    val view4 = ViewBindings.findChildViewById<TextView>(view, 2131430587)
                                    if (view4 != null) {
                                        // The binding receives the root and the second view of
                                        // each of the four pairs, in lookup order.
                                        return@run SendCallback(layout, view1, view2, view3, view4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val rootLayout: ConstraintLayout = binding.root

    override fun getRoot(): View = rootLayout

    override fun bindObservers(owner: LifecycleOwner) {
        viewModel.detailsLiveData.observe(
            owner,
            SummaryObserver(
                Provider(
                    kind = 2,
                    holder = this,
                    target = binding,
                )
            )
        )
        viewModel.footerLiveData.observe(
            owner,
            SummaryObserver(
                SwitchLambda(
                    kind = 1,
                    receiver = this,
                    extra = binding,
                )
            )
        )
    }

    // Compares by the wrapped function.
    private class SummaryObserver(
        private val function: (Any?) -> Any?,
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

}
