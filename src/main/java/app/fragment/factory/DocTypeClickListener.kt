/*
 * Handles a debounced tap on a document-type row: it sends an analytics event naming the tapped
 * type, then republishes the list so that only the tapped type is marked selected.
 */
package app.fragment.factory

import android.view.View
import app.lambda.DebouncedClickListener

class DocTypeClickListener(
    private val holder: DocTypeViewHolder,
    private val item: DocTypeItem
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val viewModel = holder.vm
        val screenParams = holder.screenParams
        // screenParams is the holder's own JsonObject, so the "type" property written below stays
        // in it and is overwritten by the next tap.
        val type = item.typeData
        // Reports the chosen type together with the screen parameters
        screenParams.addProperty("type", type.type)
        viewModel.analytics.tracker.send("kyc_document-type", screenParams)

        // Rows are matched by their type value, so rows sharing that value all become selected; a
        // null current list publishes an empty list.
        val docTypes = viewModel.docTypes
        @Suppress("UNCHECKED_CAST")
        val items = docTypes.processor.value as List<DocTypeItem>?
        // Only the clicked type stays selected
        docTypes.onNext(items?.map { DocTypeItem(it.typeData, item.typeData.type == it.typeData.type) } ?: emptyList())
    }
}
