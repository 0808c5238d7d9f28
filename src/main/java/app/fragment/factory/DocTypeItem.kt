/*
 * Adapter row for one document type and its selected flag; a type "X" gets the id "type:X".
 */
package app.fragment.factory

import app.adapter.AdapterItem
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.document.DocumentType

data class DocTypeItem(
    val typeData: DocumentType,
    val selected: Boolean
) : AdapterItem {
    override val layoutRes: Int get() = R.layout.radio_text_layout
    override val id: Any = "type:${typeData.type}"
    /**
     * Every item reports the same stable id, -1.
     */
    override val stableId: Long get() = -1L
}
