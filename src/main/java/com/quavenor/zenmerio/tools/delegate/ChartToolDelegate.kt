package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/** Runs the chart tools tab of [fragment]. */
class ChartToolDelegate(val fragment: ToolsFragment)
