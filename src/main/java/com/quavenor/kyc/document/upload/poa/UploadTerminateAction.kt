package com.quavenor.kyc.document.upload.poa

import io.reactivex.functions.Action

/** When the upload of the file [fileId] ends, takes it out of the uploads of [viewModel]. */
class UploadTerminateAction(val viewModel: KycPoaUploadDocsViewModel, val fileId: String) : Action {
    override fun run() {
        viewModel.uploads.remove(fileId)
    }
}
