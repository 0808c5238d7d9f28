package com.quavenor.kyc.document.upload.poa

/**
 * A row of the proof-of-address upload screen: the file [fileId] (of MIME [type]) of [document],
 * where its upload stands, and its [progress] and [error] when known.
 */
data class PoaDocumentItem(
    val document: KycPoaDocumentRepository.PoaDocument,
    val fileId: String,
    val type: String?,
    val status: UploadStatus,
    val progress: Double?,
    val error: String?,
)
