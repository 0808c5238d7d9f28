package com.quavenor.kyc.document.upload.poi

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.microservices.kyc.response.document.KycDocumentSide
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.widget.ImagePreviewView
import com.quavenor.kyc.document.upload.widget.ImagePreviewViewModel
import com.quavenor.kyc.document.upload.widget.KycAddFilesBottomSheet
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.selection.KycSelectionViewModel

/**
 * The KYC step's screen for uploading the sides of a proof-of-identity document ([documents]),
 * opened with the step's parameters ([ARG_DOCUMENT_PARAMS]). Each side has its upload model
 * ([sides], the front first; the others may be skipped) and its [ImagePreviewView]: a tap on it
 * opens the [KycAddFilesBottomSheet] that picks the side's picture, which shows there as it is
 * sent, and its button then accepts the uploaded side ([PoiDocumentViewModel.submitDocument]).
 * Once the last side is submitted the identity check goes on past the step.
 */
class KycUploadPoiDocumentFragment : IQFragment() {

    /** The document sides to upload, handed over by [navEntry] and, for a recreated screen, read back from [ARG_DOCUMENTS]. */
    var documents: Array<KycPoiDocumentRepository.PoiDocument> = emptyArray()

    /** Whether the file the user picked may be sent; null until one is picked. */
    val eligibleKycFile = MutableLiveData<Boolean?>()

    /** The step's parameters, as the first commit reads them ([DocumentArgumentGetter] kind 0). */
    val documentParams: DocumentParams by lazy(LazyThreadSafetyMode.NONE) { DocumentArgumentGetter(this, 0).invoke() as DocumentParams }

    /**
     * Goes on when a side is submitted: past the last side, the check leaves this step, done; after the last
     * step the check's frame loads no step and ends the check (kyc.steps.ViewModelRunnable kind 0).
     */
    private val navigator = object : PoiNavigator {
        override fun onSideSubmitted(fragment: IQFragment, isFront: Boolean, key: String) {
            if (key != documents.lastOrNull()?.side?.name) return
            val selection = KycSelectionViewModel.get(fragment)
            val steps = selection.steps.value.orEmpty()
            val next = steps.getOrNull(steps.indexOfFirst { it.stepType == documentParams.step.stepType } + 1)
            selection.currentStep.postValue(next)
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
        if (documents.isEmpty()) documents = requireArguments().getStringArray(ARG_DOCUMENTS).orEmpty()
            .map { KycPoiDocumentRepository.instance.document(it.substringBefore('/'), KycDocumentSide.valueOf(it.substringAfter('/'))) }.toTypedArray()
        sides
        // The sides' navigation commands run on this screen.
        navigation.liveData.observe(this) { it(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            sides.forEach { _ -> addView(ImagePreviewView(context, null)) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sides.forEachIndexed { index, side ->
            val preview = (view as ViewGroup).getChildAt(index) as ImagePreviewView
            val model = ViewModelProvider(this).get(side.document.side.name, ImagePreviewViewModel::class.java)
            preview.bind(this, model)
            // A tap on the picture asks for it again, as a tap on the widget does.
            preview.binding.preview.setOnClickListener(app.zenmerio.ui.ImagePreviewClickListener(preview, 1))
            side.previewLiveData.observe(viewLifecycleOwner) { app.functions9.UiActionDispatcher(preview, 3).invoke(it) }
            // Once the side is uploaded, the preview's button accepts it and the upload goes on ([navigator]).
            side.state.observe(viewLifecycleOwner) { if (it is State.Preview) preview.binding.addButton.setOnClickListener { side.submitDocument(true) } }
            // The files picked in the add-files sheet come back to the preview under the side's key.
            app.callbacks4.LambdaDispatcher(1, preview, this).invoke(side.document.side.name)
            // The preview selected opens the sheet that picks a picture of the device for its side.
            model.selected.observe(viewLifecycleOwner) { selected ->
                if (selected != true) return@observe
                model.selected.value = false
                KycNavigatorFragment.getOtherNavigator(this).open(KycAddFilesBottomSheet.navEntry(side.document.side.name, false), true)
            }
            // A picture picked (and not sent yet) is sent as the side ([upload]).
            model.state.observe(viewLifecycleOwner) { if (it is ImagePreviewViewModel.State.Uploaded && model.paths.remove(it.path)) upload(side, Uri.parse(it.path)) }
        }
    }

    /** The picture picked for a side shows in its preview and is sent as that side. */
    private fun upload(side: PoiDocumentViewModel, uri: Uri) {
        val resolver = requireContext().contentResolver
        resolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)?.let { app.functions9.LambdaDispatcher(side, 12).invoke(it) }
        side.uploadFile(FileData(uri.lastPathSegment ?: uri.toString(), uri, resolver.getType(uri)))
    }

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"

        /** The [documents], each as its uuid and side, "uuid/SIDE". */
        const val ARG_DOCUMENTS = "ARG_DOCUMENTS"

        val TAG: String = KycUploadPoiDocumentFragment::class.java.name

        /** This companion, as Java callers read it. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun navEntry(documents: Array<KycPoiDocumentRepository.PoiDocument>, params: DocumentParams): NavigatorEntry =
            NavigatorEntry(TAG, { _ ->
                KycUploadPoiDocumentFragment().also { fragment ->
                    fragment.documents = documents
                    fragment.arguments = Bundle().apply {
                        putParcelable(ARG_DOCUMENT_PARAMS, params)
                        putStringArray(ARG_DOCUMENTS, documents.map { "${it.uuid}/${it.side.name}" }.toTypedArray())
                    }
                }
            })
    }
}
