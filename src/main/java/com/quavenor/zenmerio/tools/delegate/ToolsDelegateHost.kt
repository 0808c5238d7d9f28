package com.quavenor.zenmerio.tools.delegate

import app.bindings.ToolsContainerBinding
import app.zenmerio.ui.ViewBindingOwner
import com.quavenor.zenmerio.tools.ToolsFragment

/**
 * What the tools screen's delegates share: the screen's [fragment] (and through it, its view model)
 * and the container its tabs and search are shown in; it follows the fragment's lifecycle.
 */
class ToolsDelegateHost(val fragment: ToolsFragment) :
    ViewBindingOwner<ToolsContainerBinding>(ToolsContainerBinding::inflate, fragment)
