package com.quavenor.kyc.document.upload.poa

/** Marks the upload of the file [fileId] of [document] failed in [viewModel], with the server's message. */
class UploadErrorCallback(
    val viewModel: KycPoaUploadDocsViewModel,
    val fileId: String,
    val document: KycPoaDocumentRepository.PoaDocument,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.updateDocumentStatus(fileId, document, UploadStatus.ERROR, viewModel.errorMessages.messageFor(error))
    }
}
