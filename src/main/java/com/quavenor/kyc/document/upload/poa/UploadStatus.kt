package com.quavenor.kyc.document.upload.poa

/** Where the upload of one proof-of-address file stands. */
enum class UploadStatus {
    UPLOADING,
    COMPLETE,
    ERROR,
}
