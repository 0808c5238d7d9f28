package com.quavenor.kyc.document.upload.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.functions.ClickAction
import app.functions3.ForwardingCallback
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.navigator.KycNavigatorFragment

/**
 * The bottom sheet where the user picks files for a KYC document; the argument "ARG_ALLOW_PDF"
 * says whether PDF files may be picked besides images. Its button picks a file of the device of
 * those types ([ForwardingCallback]'s MIME types); the file picked goes back under the request key
 * ([ARG_REQUEST_KEY]) to the preview's [AddFilesResultListener], and the sheet closes
 * ([ClickAction] kind 1).
 */
class KycAddFilesBottomSheet : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(com.quavenor.R.string.kyc_poa_pick_file)
            setOnClickListener {
                val types = ForwardingCallback(this@KycAddFilesBottomSheet, 0).getMimeTypes()
                this@KycAddFilesBottomSheet.startActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types).addCategory(Intent.CATEGORY_OPENABLE),
                    PICK_FILE
                )
            }
        }

    /** The file picked goes back as the paths of the result, and the sheet closes. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || uri == null) return super.onActivityResult(requestCode, resultCode, data)
        val key = requireArguments().getString(ARG_REQUEST_KEY) ?: return
        KycNavigatorFragment.getOtherNavigator(this).fragmentManager
            .setFragmentResult(key, bundleOf(AddFilesResultListener.RESULT_PATHS to arrayListOf(uri.toString())))
        ClickAction(1).invoke(this)
    }

    companion object {
        const val ARG_ALLOW_PDF = "ARG_ALLOW_PDF"
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val PICK_FILE = 1

        val TAG: String = KycAddFilesBottomSheet::class.java.name

        /** The sheet that gives the files picked back under [requestKey]; PDF files only with [allowPdf]. */
        @JvmStatic
        fun navEntry(requestKey: String, allowPdf: Boolean): NavigatorEntry = NavigatorEntry.from(
            KycAddFilesBottomSheet::class.java,
            bundleOf(ARG_REQUEST_KEY to requestKey, ARG_ALLOW_PDF to allowPdf),
            TAG
        )
    }
}
