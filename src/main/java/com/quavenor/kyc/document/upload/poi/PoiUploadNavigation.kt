package com.quavenor.kyc.document.upload.poi

import com.quavenor.kyc.navigator.KycNavigatorFragment

/** Opens the upload of the proof of identity from the verification screens of [host]. */
fun interface PoiUploadNavigation {
    fun openPoiUpload(host: KycNavigatorFragment)
}
