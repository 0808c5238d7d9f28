/*
 * Factory that inflates a new tools pager binding on each call and wires it up: the tab layout
 * follows the pager, tapping the search area turns on search mode, and the view model's pages are
 * observed to fill the pager.
 */
package app.zenmerio.ui

import app.bindings.ToolsPagerBinding
import app.lambda.BindingInflater
import com.quavenor.R
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost

class ToolsBindingInitializer(
    val fragment: ToolsFragment,
    val delegate: ToolsDelegateHost
) : Function0<ToolsPagerBinding> {

    override fun invoke() = (BindingInflater.inflate(fragment.layoutParent, R.layout.tools_pager, false, 6) as ToolsPagerBinding).apply {
        tabLayout.setupWithViewPager(pager)
        searchContent.setOnClickListener(MultiClickListener(delegate, 0))
        delegate.fragment.viewModel.pages.observe(delegate, ToolsPagerObserver(this, fragment, delegate))
    }
}
