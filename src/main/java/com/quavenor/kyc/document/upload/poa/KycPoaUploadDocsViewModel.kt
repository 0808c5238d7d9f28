package com.quavenor.kyc.document.upload.poa

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.actions.CallbackDispatcher
import app.dispatch4.FlowActionFunction
import app.functions5.UploadStatusFunction
import app.lambda.ProtocolErrorParser
import com.quavenor.kyc.document.upload.DocumentParams
import routes.KycUploadRoute
import ui.dispatch.DispatchingActionFunction
import viewmodel.BaseViewModel

/** The upload of proof-of-address documents: the ids of the files uploaded so far. */
class KycPoaUploadDocsViewModel : BaseViewModel() {
    companion object {
        @JvmField
        val TAG: String = KycPoaUploadDocsViewModel::class.java.simpleName
    }

    /** The ids of the uploaded files, in upload order; a removed file's id leaves it. */
    @JvmField
    val documentIds: MutableSet<String> = LinkedHashSet()

    /** The documents on the screen, in the order they were added; null until the first one. */
    val documents = MutableLiveData<List<PoaUploadDocument>>()

    /** The step whose documents are uploaded; the screen sets it from its arguments. */
    var documentParams: DocumentParams? = null

    /** The document the files are of; the screen sets it from its arguments. */
    var document: KycPoaDocumentRepository.PoaDocument? = null

    /** Whether some file on the screen has not failed ([UploadStatusFunction] kind 2). */
    val hasDocuments = MediatorLiveData<Boolean?>().also { live ->
        val update = UploadStatusFunction(live, 2)
        live.addSource(documents) { update.invoke(it) }
    }

    /**
     * Uploads [file] as a file of [document], unless it is on the screen already
     * ([CallbackDispatcher] kind 7): the upload starts ([FlowActionFunction] kind 4) and the file
     * joins [documents] as uploading ([DispatchingActionFunction] kind 10). Main thread only.
     */
    fun uploadFile(file: FileData) {
        val document = document ?: return
        if (CallbackDispatcher(this, 7).invoke(file) != true) return
        val item = FlowActionFunction(4, this, document).invoke(file) as PoaDocumentItem
        DispatchingActionFunction(this, 10).invoke(PoaUploadDocument(item.status, item.fileId))
    }

    /** The uploads running, by the id of their file, to stop one when its file is removed. */
    val uploads: MutableMap<String, io.reactivex.disposables.Disposable> = java.util.concurrent.ConcurrentHashMap()

    /** The moves the screen's navigator makes, in the order asked. */
    val routeEvents = MutableLiveData<KycUploadRoute>()

    /** True while a request of the screen is running. */
    val isLoading = MutableLiveData(false)

    /** The message of the last failure, for the screen to show. */
    val errorMessage = MutableLiveData<String?>()

    /**
     * Sets the upload of the file [fileId] (a file of [document]) to [status] in [documents]; the
     * file is added when it isn't there yet. A complete upload's id joins [documentIds]; a non-null
     * [error] becomes [errorMessage].
     */
    fun updateDocumentStatus(fileId: String, document: KycPoaDocumentRepository.PoaDocument, status: UploadStatus, error: String?) {
        val updated = PoaUploadDocument(status, fileId)
        Handler(Looper.getMainLooper()).post {
            val current = documents.value.orEmpty()
            documents.value =
                if (current.any { it.fileId == fileId }) current.map { if (it.fileId == fileId) updated else it }
                else current + updated
        }
        if (status == UploadStatus.COMPLETE) documentIds.add(fileId)
        if (error != null) errorMessage.postValue(error)
    }

    /** Makes the message shown for a failure. */
    val errorMessages = ErrorMessages

    /** The same as [errorMessages]. */
    val errorResolver: ErrorMessages
        get() = errorMessages

    /** The same as [errorMessages]. */
    val errorFormatter: ErrorMessages
        get() = errorMessages

    /** The server's message of a failed request; null when it gave none. */
    object ErrorMessages {
        fun messageFor(error: Throwable): String? = ProtocolErrorParser.messageOf(error)

        /** The same as [messageFor]. */
        fun format(error: Throwable): String? = messageFor(error)

        /** [messageFor] of [error]; null also when there is no error. */
        fun resolveMessage(error: Throwable?): String? = error?.let { messageFor(it) }
    }
}
