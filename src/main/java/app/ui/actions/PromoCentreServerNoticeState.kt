/*
 * Holds the title, description and button text of a server notice.
 */
package app.ui.actions

data class PromoCentreServerNoticeState(
    val title: String,
    val description: String,
    val button: String
)
