package com.quavenor.kyc.document.upload.widget

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Takes the files picked in [KycAddFilesBottomSheet] for the preview [view]: a result under [key]
 * carries their paths (under [RESULT_PATHS]); they become the picked pictures of the view's model,
 * which then shows the first one as uploaded. A result with no paths changes nothing.
 */
class AddFilesResultListener(
    private val key: String,
    private val view: ImagePreviewView,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != key) return
        val picked = result.getStringArrayList(RESULT_PATHS).orEmpty()
        val model = view.viewModel ?: return
        if (picked.isEmpty()) return
        model.paths.clear()
        model.paths.addAll(picked)
        model.setState(ImagePreviewViewModel.State.Uploaded(picked.first()))
    }

    companion object {
        /** The key of the picked files' paths in the result. */
        const val RESULT_PATHS = "RESULT_PATHS"
    }
}
