/*
 * Declares how to build, from the same DocumentParams, a document-type step callback and a capture
 * flow.
 */
package app.functions8

import app.callbacks4.CaptureFunction
import app.contracts.Marker
import com.quavenor.kyc.document.upload.DocumentParams

interface DocumentStepFactory : Marker {
    fun docsTypeStep(documentParams: DocumentParams): ViewModelCallbacks

    fun docsTypeFlow(documentParams: DocumentParams): CaptureFunction
}
