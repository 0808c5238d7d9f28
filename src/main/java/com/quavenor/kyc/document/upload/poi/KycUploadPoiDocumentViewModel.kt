package com.quavenor.kyc.document.upload.poi

import androidx.lifecycle.MutableLiveData
import app.livedata.LiveDataHolder
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.withdrawal.method.oneclick.OneClickPayoutViewModel
import viewmodel.BaseViewModel

/** The upload screen of an identity (POI) document, both sides together. */
class KycUploadPoiDocumentViewModel : BaseViewModel() {

    /** Runs each callback given to it; the upload's observers are told through it. */
    class UploadNotifier {
        fun dispatch(callback: () -> Unit) = callback()
    }

    val uploadNotifier = UploadNotifier()

    /** True once the document's files are uploaded. */
    val fileUploaded = MutableLiveData<Boolean>()

    /** What runs when the document's upload has finished: marks [fileUploaded]. */
    val onUploadFileStatusChange: () -> Unit = { fileUploaded.postValue(true) }

    /** The view model of the document widget on this screen, once the screen has set it. */
    var poiDocumentViewModel: PoiDocumentViewModel? = null

    /** The screen's navigation: commands posted here run on the fragment that observes them. */
    val navigation = LiveDataHolder(Unit)

    /** The same as [navigation]. */
    val holder: LiveDataHolder<Unit>
        get() = navigation

    /** Whether the user has asked to upload the document and the upload has not ended yet. */
    val uploadRequested = MutableLiveData<Boolean>(false)

    /** Words a failed upload for the user. */
    val errorMapper = OneClickPayoutViewModel.ErrorMapper()

    /** The document being uploaded, set by the screen from its arguments. */
    lateinit var documentParams: DocumentParams
}
