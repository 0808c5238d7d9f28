package toolbar

/** What the toolbar's navigation button does (back or close). */
fun interface ToolbarAction {
    fun onClick()
}
