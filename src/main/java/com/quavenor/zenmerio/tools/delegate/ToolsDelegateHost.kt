package com.quavenor.zenmerio.tools.delegate

import androidx.transition.AutoTransition
import androidx.transition.Transition
import app.bindings.IndicatorsSearchBinding
import app.bindings.ToolsContainerBinding
import app.bindings.ToolsPagerBinding
import app.zenmerio.ui.ViewBindingOwner
import com.quavenor.zenmerio.tools.ToolsFragment

/**
 * What the tools screen's delegates share: the screen's [fragment] (and through it, its view model)
 * and the container its tabs and search are shown in; it follows the fragment's lifecycle.
 */
class ToolsDelegateHost(val fragment: ToolsFragment) :
    ViewBindingOwner<ToolsContainerBinding>(ToolsContainerBinding::inflate, fragment) {

    /** The search: shown in the container while the user searches; inflated on first use. */
    val search: Lazy<IndicatorsSearchBinding> =
        lazy { IndicatorsSearchBinding.inflate(fragment.layoutInflater, fragment.layoutParent, false) }

    /** The tabs: shown in the container otherwise; inflated on first use. */
    val tabs: Lazy<ToolsPagerBinding> =
        lazy { ToolsPagerBinding.inflate(fragment.layoutInflater, fragment.layoutParent, false) }

    /** The transition the container runs when it swaps the search and the tabs. */
    val transitions: Lazy<Transition> = lazy { AutoTransition() }
}
