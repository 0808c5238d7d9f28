package screens

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.upload.DocumentParams
import navigation.Marker

/** Builds the identity check's screens as commands that a fragment runs on itself. */
interface ScreenFactory : Marker {

    /** Opens the upload step of the document described by [params]. */
    fun createDocumentScreen(params: DocumentParams): (IQFragment) -> Unit
}
