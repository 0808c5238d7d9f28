/*
 * View holder for one checkable questionary row. Its view must be a CheckedTextView, or
 * construction throws a ClassCastException.
 */
package questionary.ui

import adapter.AdapterItemData
import adapter.viewholder.BaseViewHolder
import android.view.View
import android.widget.CheckedTextView
import questionary.databinding.CheckedItemBinding

class QuestionaryViewHolder(
        view: View,
        data: AdapterItemData,
        onClick: (Any) -> Unit) : BaseViewHolder(view, data, onClick) {

    val binding = (view as CheckedTextView).let { CheckedItemBinding(it, it) }

    override fun bind(item: Any) {
        // Any item that is not a QuestionaryItem fails this cast.
        val checkedItem = item as QuestionaryItem

        binding.checkedText.text = checkedItem.text
        binding.checkedText.isChecked = checkedItem.isChecked
        // Selected mirrors checked, so drawables keyed on either state agree.
        binding.checkedText.isSelected = checkedItem.isChecked
    }
}
