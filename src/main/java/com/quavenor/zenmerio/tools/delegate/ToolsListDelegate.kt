package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/**
 * The list of tools shown on [fragment]'s tools screen; its items are picked through the screen's
 * view model.
 */
class ToolsListDelegate(val fragment: ToolsFragment)
