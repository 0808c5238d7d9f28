package com.quavenor.kyc.document.upload.poa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the proof-of-address documents of the KYC step are kept: each one is a [PoaDocument]. */
interface KycPoaDocumentRepository {

    /** One proof-of-address document the user chose to upload, known by its [id]. */
    @Parcelize
    data class PoaDocument(val id: String) : Parcelable {
        /** What tells the document apart from others: its [id]. */
        val key: String get() = id
    }
}
