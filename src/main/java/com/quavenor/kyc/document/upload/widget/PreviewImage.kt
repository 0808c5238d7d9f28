package com.quavenor.kyc.document.upload.widget

import android.graphics.Bitmap

/** The picture shown for an uploaded document, under the [key] of its widget or document. */
data class PreviewImage @JvmOverloads constructor(val key: String, val bitmap: Bitmap? = null) {
    companion object {
        /** The preview of the document with [uuid]. */
        @JvmStatic
        fun withUuid(uuid: String, bitmap: Bitmap?): PreviewImage = PreviewImage(uuid, bitmap)
    }
}
