/*
 * Enables submit only when the optional holds a value, some item in the list is selected and no
 * request is in progress.
 */
package app.fragment.factory

import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel

class DocTypeSubmitEnabled : (List<*>, Optional<*>, Boolean) -> Boolean {

    override fun invoke(
        items: List<*>,
        optional: Optional<*>,
        inProgress: Boolean
    ) = optional.isPresent() && KycDocsTypeViewModel.findSelected(items) != null && !inProgress
}
