package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/** Runs the tools list of [fragment]: the indicators, figures and templates the user can add. */
class ToolsDelegate(val fragment: ToolsFragment)
