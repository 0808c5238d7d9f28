/*
 * Builds a navigator entry for the DVS document selection fragment, with the document params in
 * the argument bundle under "PARAMS" and the entry named after the fragment class.
 */
package app.kyc.docselection

import android.os.Bundle
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.dvs.doc_selection.DVSDocSelectionFragment
import com.quavenor.kyc.document.upload.DocumentParams
import naming.nameOf

object DvsDocSelectionEntry {
    @JvmStatic
    fun createNavigatorEntry(params: DocumentParams): NavigatorEntry {
        val name = nameOf(DVSDocSelectionFragment::class)
        return NavigatorEntry.Companion.from(
            DVSDocSelectionFragment::class.java,
            Bundle().apply {
                putParcelable("PARAMS", params)
            },
            name
        )
    }
}
