package com.quavenor.kyc.document

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.FragmentSwitchFunction0
import app.component.AppComponent
import app.dispatch2.BoundDispatchingFunction
import app.functions8.DocumentWithSettings
import app.functions8.KycDocumentClickListener
import app.functions8.KycSelectionClickListener
import app.functions8.KycAttachLaterClickListener
import app.functions8.KycUploadClickListener
import app.functions8.MappingFunction
import app.functions8.PoaTypesBinder
import app.kyc.KycRequests
import com.quavenor.TooltipHelper
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.document.DocumentStatus
import com.quavenor.core.microservices.kyc.response.document.KycDocument
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentType
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.R
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.databinding.KycDocumentFragmentBinding
import com.quavenor.kyc.document.di.KycDocumentsComponent
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.selection.KycSelectionViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The KYC step's screen of the documents of one kind: proof of identity, or proof of address
 * ([verificationType], from the step in [documentParams]). For a proof of address the user first
 * picks the kind of document ([selectedDocType]) from the list in [binding].
 */
class KycDocumentFragment : IQFragment(R.layout.kyc_document_fragment) {

    val documentParams: DocumentParams by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<DocumentParams>(ARG_DOCUMENT_PARAMS)
            ?: throw IllegalArgumentException("Required value '$ARG_DOCUMENT_PARAMS' was null")
    }

    /** The same as [documentParams]. */
    fun documentParams(): DocumentParams = documentParams

    /** The step of this screen: what [documentParams] carry ([FragmentSwitchFunction0] kind 1). */
    val step: KycCustomerStep by lazy(LazyThreadSafetyMode.NONE) { FragmentSwitchFunction0(this, 1).invoke() as KycCustomerStep }

    val verificationType: VerificationType
        get() = if (documentParams.step?.stepType == KycStepType.KYC_DOCUMENTS_POA) VerificationType.POA
        else VerificationType.POI

    /** The name of this screen in analytics events. */
    val screenName: String get() = screenName(verificationType)

    /** The name of the step in analytics events. */
    val stageName: String get() = (documentParams.step?.stepType ?: KycStepType.KYC_DOCUMENTS).name.lowercase()

    val tooltipHelper = TooltipHelper(0)

    /**
     * The model of this step, made by the KYC documents component's `KycDocumentViewModelFactory`
     * over the app's component (in [onCreate]), kept in this screen's store.
     */
    lateinit var viewModel: KycDocumentViewModel

    /** The kind of proof of address picked; the list marks its row. */
    var selectedDocType: PoaDocumentType? = null
        set(value) {
            field = value
            if (view != null) onPoaTypesBound()
        }

    val binding: KycDocumentFragmentBinding
        get() = KycDocumentFragmentBinding.bind(requireView())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = (requireActivity().application as IQHorApplication).coreComponent as AppComponent
        val factory = KycDocumentsComponent.viewModelFactory(KycDocumentsComponent.create(app), this)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.createViewModel(step) as T
        }).get(KycDocumentViewModel::class.java)
        if (selectedDocType == null) {
            selectedDocType = requireArguments().getSerializable(ARG_POA_TYPE) as PoaDocumentType?
        }
    }

    /** The load of the kinds of proof of address, while the screen shows. */
    private var poaTypesLoad: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model's navigation commands run on this screen.
        viewModel.navigation.commands.observe(viewLifecycleOwner) { it(this) }
        binding.kycDocumentUpload.setOnClickListener(KycUploadClickListener(this, 0))
        binding.kycDocumentAttachLater.setOnClickListener(KycAttachLaterClickListener(this, 0))
        // A proof-of-address step lists the kinds of document the service takes ([PoaTypesBinder]).
        if (verificationType == VerificationType.POA && !isPoaTypeSelected()) {
            poaTypesLoad = KycRequests.getPoaDocumentTypes(step.countryId())
                .map { MappingFunction(0).invoke(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ PoaTypesBinder(this, 0).invoke(it) }, { Log.w(TAG, "no kinds of proof of address", it) })
        }
        // The step's document with what the service takes ([BoundDispatchingFunction] kind 2).
        documentLoad = Single.zip(KycRequests.getDocuments(), KycRequests.getDocumentSettings(verificationType), { documents, settings -> documents to settings })
            .map { (BoundDispatchingFunction(verificationType, 2).invoke(it) as Resource<*>).data as DocumentWithSettings }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDocument(it) }, { Log.w(TAG, "no document of the step", it) })
    }

    /** The load of the step's document, while the screen shows. */
    private var documentLoad: Disposable? = null

    /**
     * Shows the button of the step's document when the server lists one ([KycDocumentClickListener]);
     * it may be uploaded when the service takes any kind of document of this step. The documents
     * sent before then have a history ([KycSelectionClickListener] kind 0 opens it over the step).
     */
    fun showDocument(loaded: DocumentWithSettings) {
        val document = loaded.document ?: return
        binding.kycDocument.visibility = View.VISIBLE
        binding.kycDocumentsHistory.visibility = View.VISIBLE
        binding.kycDocumentsHistory.setOnClickListener(KycSelectionClickListener(this, 0))
        binding.kycDocument.setOnClickListener(
            KycDocumentClickListener(this, document, loaded.settings.types.isNotEmpty(), document.status ?: DocumentStatus.UNKNOWN)
        )
    }

    override fun onDestroyView() {
        poaTypesLoad?.dispose()
        documentLoad?.dispose()
        super.onDestroyView()
    }

    fun isLastStep(): Boolean = requireArguments().getBoolean(ARG_IS_LAST_STEP)

    fun isPoaTypeSelected(): Boolean = selectedDocType != null

    /** A document of this step counts as accepted once the step has passed. */
    fun isDocumentAccepted(document: KycDocument): Boolean = documentParams.step?.state == KycStepState.PASSED

    /** Marks the row of [selectedDocType] in the list of kinds of proof of address. */
    fun onPoaTypesBound() {
        val selected = selectedDocType
        for (row in binding.kycDocumentPoaTypes.children) {
            row.isSelected = selected != null && row.tag == selected
        }
    }

    /** With a kind of proof of address picked, the list to pick from is closed. */
    fun navigateChooseProvider() {
        if (isPoaTypeSelected() && view != null) {
            binding.kycDocumentPoaTypes.visibility = View.GONE
        }
    }

    /** The model that every step of this identity check shares. */
    fun requireNavigatorViewModel(): KycSelectionViewModel = KycSelectionViewModel.get(this)

    /** Whether the user's account is under a regulator, which the info on accepted documents mentions. */
    fun openSource(): Boolean = CoreServices.account().isRegulated()

    /** Opens the choice of the document to upload for this step. */
    fun openDocumentUpload() {
        KycNavigatorFragment.showStepFragment(this, KycDocsTypeFragment.navEntry(documentParams))
    }

    companion object {
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"
        const val ARG_POA_TYPE = "ARG_POA_TYPE"
        const val ARG_IS_LAST_STEP = "ARG_IS_LAST_STEP"

        val TAG: String = KycDocumentFragment::class.java.name

        @JvmStatic
        fun screenName(type: VerificationType): String = when (type) {
            VerificationType.POI -> "kyc_poi-documents"
            VerificationType.POA -> "kyc_poa-documents"
        }

        /** The proof-of-identity screen of the step of [params]. */
        @JvmStatic
        fun navigationEntryPoi(params: DocumentParams, isLastStep: Boolean = false): NavigatorEntry =
            entry(params, null, isLastStep)

        /** The proof-of-address screen of the step of [params], with [poaType] picked already when given. */
        @JvmStatic
        fun navigationEntryPoa(
            params: DocumentParams,
            poaType: PoaDocumentType? = null,
            isLastStep: Boolean = false,
        ): NavigatorEntry = entry(params, poaType, isLastStep)

        private fun entry(params: DocumentParams, poaType: PoaDocumentType?, isLastStep: Boolean) =
            NavigatorEntry.from(
                KycDocumentFragment::class.java,
                Bundle().apply {
                    putParcelable(ARG_DOCUMENT_PARAMS, params)
                    putSerializable(ARG_POA_TYPE, poaType)
                    putBoolean(ARG_IS_LAST_STEP, isLastStep)
                },
                TAG
            )
    }
}
