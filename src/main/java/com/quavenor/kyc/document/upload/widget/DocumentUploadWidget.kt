package com.quavenor.kyc.document.upload.widget

import androidx.lifecycle.LiveData
import com.quavenor.kyc.document.upload.poa.FileData

/** The model of a widget that uploads one document (or one side of it) and previews it. */
interface DocumentUploadWidget {
    val previewLiveData: LiveData<PreviewImage>

    /** The widget's key, also the key of its saved state. */
    val keyLiveData: LiveData<String>

    /** What the widget shows; each kind of widget has its own states. */
    val state: LiveData<*>

    /** The user asked to pick a file. */
    fun requestUpload()

    /** The user accepted (or skipped) the uploaded document. */
    fun submitDocument(isAccepted: Boolean)

    fun retry()

    fun uploadFile(data: FileData?)

    /** What an upload widget of the address and other documents shows; a widget [poi.State][com.quavenor.kyc.document.upload.poi.State] too. */
    sealed class State : com.quavenor.kyc.document.upload.poi.State() {
        object Failed : State()
        data class Uploading(val progress: Double?) : State()
        data class PoiUploadedState(val progress: Double?) : State()
        data class Error(val message: String?) : State()
    }
}
