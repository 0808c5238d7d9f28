package com.quavenor.kyc.document.upload.poi

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.selection.KycSelectionViewModel

/**
 * The KYC step's screen for uploading the sides of a proof-of-identity document ([documents]),
 * opened with the step's parameters ([ARG_DOCUMENT_PARAMS]). Each side has its upload model
 * ([sides], the front first; the others may be skipped); once the last side is submitted the
 * identity check goes on past the step.
 */
class KycUploadPoiDocumentFragment : IQFragment() {

    /** The document sides to upload, handed over by [navEntry]. */
    var documents: Array<KycPoiDocumentRepository.PoiDocument> = emptyArray()

    /** Whether the file the user picked may be sent; null until one is picked. */
    val eligibleKycFile = MutableLiveData<Boolean?>()

    /** The step's parameters, as the first commit reads them ([DocumentArgumentGetter] kind 0). */
    val documentParams: DocumentParams by lazy(LazyThreadSafetyMode.NONE) { DocumentArgumentGetter(this, 0).invoke() as DocumentParams }

    /** Goes on when a side is submitted: past the last side, the check leaves this step, done. */
    private val navigator = object : PoiNavigator {
        override fun onSideSubmitted(fragment: IQFragment, isFront: Boolean, key: String) {
            if (key != documents.lastOrNull()?.side?.name) return
            val selection = KycSelectionViewModel.get(fragment)
            val steps = selection.steps.value.orEmpty()
            val next = steps.getOrNull(steps.indexOfFirst { it.stepType == documentParams.step.stepType } + 1)
            if (next != null) selection.currentStep.postValue(next) else selection.onCompleted(true)
        }
    }

    private val navigation = livedata.LiveDataHolder<PoiNavigator>(navigator)

    /** The upload models of the [documents]' sides, kept in this screen's store, by side. */
    val sides: List<PoiDocumentViewModel> by lazy(LazyThreadSafetyMode.NONE) {
        documents.mapIndexed { index, document ->
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = PoiDocumentViewModel(
                    document.side.name, SavedStateHandle(emptyMap()), index > 0, document, navigation, index == 0, false
                ) as T
            }).get(document.side.name, PoiDocumentViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sides
        // The sides' navigation commands run on this screen (which has no view of its own).
        navigation.liveData.observe(this) { it(this) }
    }

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        val TAG: String = KycUploadPoiDocumentFragment::class.java.name

        /** This companion, as Java callers read it. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun navEntry(documents: Array<KycPoiDocumentRepository.PoiDocument>, params: DocumentParams): NavigatorEntry =
            NavigatorEntry(TAG, { _ ->
                KycUploadPoiDocumentFragment().also { fragment ->
                    fragment.documents = documents
                    fragment.arguments = Bundle().apply { putParcelable(ARG_DOCUMENT_PARAMS, params) }
                }
            })
    }
}
