package com.quavenor.kyc.document.upload.poi

import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.microservices.kyc.response.document.KycDocumentSide
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.widget.PreviewImage
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the files uploaded for the sides of an identity document, by the document's uuid: a
 * document that has a file gives its preview on [PoiDocument.load].
 */
class KycPoiDocumentRepository {

    private val files = ConcurrentHashMap<String, FileData>()

    /** One side of an identity document. */
    class PoiDocument(
        val uuid: String,
        val side: KycDocumentSide,
        private val repository: KycPoiDocumentRepository,
    ) {
        /** The preview of the file uploaded for this side; fails when there is none. */
        fun load(): Single<PreviewImage> = Single.fromCallable {
            repository.files[uuid] ?: throw NoSuchElementException("No file uploaded for $uuid")
            PreviewImage(uuid)
        }

        /** Uploads [data] as this side, telling [listener] the progress. */
        fun upload(data: FileData?, listener: HttpClient.ProgressListener): Completable = Completable.fromAction {
            requireNotNull(data) { "No file to upload for $uuid" }
            listener.onProgress(0.0)
            repository.files[uuid] = data
            listener.onProgress(100.0)
        }
    }

    fun document(uuid: String, side: KycDocumentSide): PoiDocument = PoiDocument(uuid, side, this)

    companion object {
        @JvmStatic
        val instance: KycPoiDocumentRepository by lazy { KycPoiDocumentRepository() }
    }
}
