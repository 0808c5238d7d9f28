/*
 * Builds both products around the given DocumentParams: the step is a ViewModelCallbacks on case
 * 0, and the flow is a CaptureFunction tagged 1 that holds this factory.
 */
package app.functions8

import app.callbacks4.CaptureFunction
import app.kyc.docselection.DvsDocSelectionEntry
import com.quavenor.kyc.document.upload.DocumentParams

class DocumentStepFactoryImpl(val navigatorFactory : DvsDocSelectionEntry) : DocumentStepFactory {

    override fun docsTypeStep(documentParams: DocumentParams) = ViewModelCallbacks(documentParams, 0)

    override fun docsTypeFlow(documentParams: DocumentParams) = CaptureFunction(1, this, documentParams)
}
