/*
 * Callback contract for reporting selection changes and comment edits from the questionary.
 */
package questionary.ui

interface QuestionaryListener {

    fun onSelectionChanged(selectedItems: ArrayList<*>)

    fun onCommentChanged(comment: String)
}
