package com.quavenor.kyc.document.dvs.requests

/** What the proof-of-identity screen does next: open the upload, open the camera, close, or nothing. */
enum class PoiAction {
    UPLOAD,
    CAMERA,
    CLOSE,
    NONE,
}
