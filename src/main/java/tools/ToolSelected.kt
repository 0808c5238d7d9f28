package tools

/** The user picked the chart tool [toolId]. */
data class ToolSelected(val toolId: String)
