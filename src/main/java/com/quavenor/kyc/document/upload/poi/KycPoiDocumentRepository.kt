package com.quavenor.kyc.document.upload.poi

import com.quavenor.core.CoreServices
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.microservices.kyc.response.document.KycDocumentSide
import com.quavenor.core.util.InputStreamRequestBody
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.widget.PreviewImage
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the files of the sides of an identity document to the server and keeps, by the document's
 * uuid and side, those the server took: a side that has one gives its preview on [PoiDocument.load].
 */
class KycPoiDocumentRepository {

    private val files = ConcurrentHashMap<String, FileData>()

    /** One side of an identity document. */
    class PoiDocument(
        val uuid: String,
        val side: KycDocumentSide,
        private val repository: KycPoiDocumentRepository,
    ) {
        private val key: String get() = "$uuid/${side.name}"

        /** The preview of the file uploaded for this side; fails when there is none. */
        fun load(): Single<PreviewImage> = Single.fromCallable {
            repository.files[key] ?: throw NoSuchElementException("No file uploaded for $key")
            PreviewImage(uuid)
        }

        /**
         * Sends [data] as this side ([upload]): [listener] is told 0 when it starts and 100 when
         * the server has taken it; a refused or failed request fails.
         */
        fun upload(data: FileData?, listener: HttpClient.ProgressListener): Completable = Completable.defer {
            requireNotNull(data) { "No file to upload for $key" }
            listener.onProgress(0.0)
            upload(uuid, side.name.lowercase(), data)
                .doOnSuccess {
                    repository.files[key] = data
                    listener.onProgress(100.0)
                }
                .ignoreElement()
        }
    }

    fun document(uuid: String, side: KycDocumentSide): PoiDocument = PoiDocument(uuid, side, this)

    companion object {
        @JvmStatic
        val instance: KycPoiDocumentRepository by lazy { KycPoiDocumentRepository() }

        /**
         * Posts the file of [data] (read from its content uri as the first commit's
         * [InputStreamRequestBody]) to the document [uuid]'s files on the API's server, as the part
         * "file" of a form that names its [side], with the signed-in user's session; gives the
         * server's answer.
         */
        @JvmStatic
        fun upload(uuid: String, side: String?, data: FileData): Single<String> = Single.defer {
            val stream = CoreServices.context().contentResolver.openInputStream(data.uri)
                ?: throw FileNotFoundException(data.uri.toString())
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            if (side != null) form.addFormDataPart("side", side)
            form.addFormDataPart("file", data.id, InputStreamRequestBody((data.type ?: "application/octet-stream").toMediaType(), stream))
            val request = HttpClient.prepare(Request.Builder())
                .url(CoreServices.config().apiUrl() + "api/v1/kyc/documents/$uuid/files")
                .post(form.build())
            HttpClient.getSessionCookie()?.let { request.header("Cookie", "${it.name}=${it.value}") }
            HttpClient.execute(request) { it }
        }
    }
}
