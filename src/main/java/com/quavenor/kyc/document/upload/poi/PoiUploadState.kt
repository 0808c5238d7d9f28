package com.quavenor.kyc.document.upload.poi

/** Where the upload of an identity document stands: [uploaded] once its files are all sent. */
data class PoiUploadState(val uploaded: Boolean)
