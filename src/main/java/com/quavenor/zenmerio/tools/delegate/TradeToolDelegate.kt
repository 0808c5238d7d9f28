package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/** Runs the trade tools tab of [fragment]. */
class TradeToolDelegate(val fragment: ToolsFragment)
