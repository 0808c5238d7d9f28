package com.quavenor.kyc.document.upload.poi

/** The preview of a proof-of-identity document being uploaded. */
class PoiPreview {

    companion object {
        const val TAG = "PoiPreview"
    }
}
