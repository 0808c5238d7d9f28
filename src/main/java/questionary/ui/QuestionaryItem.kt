/*
 * Row model for a questionary list holding text, view type, a string id and a checked flag.
 * Equality and hashCode cover all four fields, so two items that differ only in checked state
 * compare unequal.
 */
package questionary.ui

import adapter.AdapterItem

class QuestionaryItem(
        val text: String,
        val viewType: Int,
        val id: String,
        val isChecked: Boolean) : AdapterItem {

    override fun getItemViewType(): Int = viewType

    override fun getId(): Any = id

    /**
     * Every item reports the same stable id of -1, so only getId tells items apart.
     */
    override fun getStableId(): Long = -1L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionaryItem) return false
        return text == other.text &&
                isChecked == other.isChecked &&
                id == other.id &&
                viewType == other.viewType
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + id.hashCode()
        return 31 * result + viewType.hashCode()
    }

    override fun toString(): String =
        "QuestionaryItem(text=$text, isChecked=$isChecked, id=$id, viewType=$viewType)"
}
