package com.quavenor.kyc.document.upload.poa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.IndexedSupplier
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.upload.DocumentParams

/**
 * The KYC step's screen for uploading proof-of-address documents, opened with the document type
 * ([ARG_DOC_TYPE]), the document ([ARG_DOCUMENT]) and the step's parameters ([ARG_DOCUMENT_PARAMS]).
 */
class KycPoaUploadDocsFragment : IQFragment() {

    /** The screen's model, given the step ([IndexedSupplier] kind 2) and the document of the arguments. */
    val viewModel: KycPoaUploadDocsViewModel by lazy {
        ViewModelProvider(this).get(KycPoaUploadDocsViewModel::class.java).also {
            if (it.document == null) {
                it.documentParams = IndexedSupplier(this, 2).invoke() as DocumentParams
                it.document = requireArguments().getParcelable(ARG_DOCUMENT, KycPoaDocumentRepository.PoaDocument::class.java)
            }
        }
    }

    /** The rows of the files picked, one per file, telling where its upload stands. */
    var documentsView: LinearLayout? = null
        private set

    /** Uploads the file the user picked as a file of the document ([KycPoaUploadDocsViewModel.uploadFile]). */
    fun uploadFile(file: FileData) = viewModel.uploadFile(file)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        documentsView = rows
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The kind of document asked for heads the screen.
            addView(TextView(context).apply { text = (KycPoaArguments.getDocumentType(requireArguments()) as DocumentType?)?.name })
            addView(rows)
            // Picks a file of the device to upload ([onActivityResult]).
            addView(Button(context).apply {
                setText(com.quavenor.R.string.kyc_poa_pick_file)
                setOnClickListener {
                    this@KycPoaUploadDocsFragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE)
                }
            })
        }
    }

    /** The file picked is uploaded, named by the last segment of its address. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || uri == null) return super.onActivityResult(requestCode, resultCode, data)
        uploadFile(FileData(uri.lastPathSegment ?: uri.toString(), uri, requireContext().contentResolver.getType(uri)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failure's message (the server's, for a refused file) is shown once.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                CoreServices.showToast(1, message)
                viewModel.errorMessage.value = null
            }
        }
        viewModel.documents.observe(viewLifecycleOwner) { list ->
            val rows = documentsView ?: return@observe
            rows.removeAllViews()
            list.orEmpty().forEach { doc ->
                rows.addView(TextView(rows.context).apply {
                    tag = doc.fileId
                    text = doc.status.name
                })
            }
        }
    }

    companion object {
        const val ARG_DOC_TYPE = "ARG_DOC_TYPE"
        const val ARG_DOCUMENT = "ARG_DOCUMENT"
        const val ARG_DOCUMENT_PARAMS = "ARG_DOCUMENT_PARAMS"
        private const val PICK_FILE = 1

        val TAG: String = KycPoaUploadDocsFragment::class.java.name

        @JvmStatic
        fun navEntry(
            type: DocumentType,
            document: KycPoaDocumentRepository.PoaDocument,
            params: DocumentParams,
        ): NavigatorEntry = NavigatorEntry.from(
            KycPoaUploadDocsFragment::class.java,
            Bundle().apply {
                putParcelable(ARG_DOC_TYPE, type)
                putParcelable(ARG_DOCUMENT, document)
                putParcelable(ARG_DOCUMENT_PARAMS, params)
            },
            TAG
        )
    }
}
