package toolsui

/** How the tools screen is drawn: a colour (a resolved colour int) and a size in pixels. */
data class ToolsStyle(val color: Int, val size: Float)
