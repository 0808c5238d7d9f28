package com.quavenor.zenmerio.tools.delegate

import androidx.transition.AutoTransition
import androidx.transition.Transition
import app.bindings.ToolsListBinding
import app.zenmerio.ui.ViewBindingOwner
import com.quavenor.zenmerio.tools.ToolsFragment

/**
 * Runs the tools list of [fragment]: the indicators, figures and templates the user can add. Its
 * view ([getBinding]) is made on first use.
 */
class ToolsDelegate(val fragment: ToolsFragment) :
    ViewBindingOwner<ToolsListBinding>(ToolsListBinding::inflate, fragment) {

    /** Animates the header's swap between the title row and the selection buttons. */
    val transition: Transition = AutoTransition()

    /** The screen the tools list is on: the same as [fragment]. */
    val host: ToolsFragment
        get() = fragment
}
