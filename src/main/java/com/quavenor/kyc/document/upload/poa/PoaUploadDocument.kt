package com.quavenor.kyc.document.upload.poa

/** A proof-of-address file on the upload screen ([fileId], the id of its [FileData]), with where its upload stands and how far it has got ([progress], 0 to 1). */
data class PoaUploadDocument(val status: UploadStatus, val fileId: String? = null, val progress: Double = 0.0)
