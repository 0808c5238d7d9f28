/*
 * Binds a document-type row: the radio button and the title's selected state follow the item's
 * flag, the title shows the type's name, and a click listener carrying this holder and the item is
 * attached.
 */
package app.fragment.factory

import android.view.View
import app.adapter.AdapterItemData
import app.layout.bindings.RadioTextLayoutBinding
import app.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel

class DocTypeViewHolder(
    root: View,
    data: AdapterItemData,
    val vm: KycDocsTypeViewModel,
    val screenParams: JsonObject
) : BaseViewHolder<DocTypeItem>(root, data, 4) {

    private val binding = RadioTextLayoutBinding.bind(root)

    override fun bind(item: DocTypeItem) {
        with(binding) {
            radioButton.isChecked = item.selected
            titleView.apply {
                isSelected = item.selected
                text = item.typeData.name
            }

            // A new listener is attached on every bind, so a recycled row always reports the item
            // it currently shows rather than an earlier one.
            itemLayout.setOnClickListener(DocTypeClickListener(this@DocTypeViewHolder, item))
        }
    }
}
