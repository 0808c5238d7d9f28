package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/** What the tools screen's delegates share: the screen's [fragment] (and through it, its view model). */
class ToolsDelegateHost(val fragment: ToolsFragment)
