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

        /**
         * Sends [data] as a file of this document to the server (as an identity document's side
         * is sent, [com.quavenor.kyc.document.upload.poi.KycPoiDocumentRepository.upload]),
         * telling [listener] the progress (0 to 1); gives this document once the server has taken
         * it, and keeps the file ([uploaded]).
         */
        fun upload(data: FileData, listener: com.quavenor.core.connect.http.HttpClient.ProgressListener): io.reactivex.Single<PoaDocument> =
            io.reactivex.Single.defer {
                listener.onProgress(0.0)
                com.quavenor.kyc.document.upload.poi.KycPoiDocumentRepository.upload(id, null, data).map {
                    uploaded[data.id] = data
                    listener.onProgress(1.0)
                    this
                }
            }

        companion object {
            /** The files uploaded, by their id. */
            @JvmStatic
            val uploaded: MutableMap<String, FileData> = java.util.concurrent.ConcurrentHashMap()
        }
    }
}
