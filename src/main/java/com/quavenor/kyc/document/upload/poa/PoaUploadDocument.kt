package com.quavenor.kyc.document.upload.poa

/** A proof-of-address file on the upload screen ([fileId], the id of its [FileData]), with where its upload stands. */
data class PoaUploadDocument(val status: UploadStatus, val fileId: String? = null)
