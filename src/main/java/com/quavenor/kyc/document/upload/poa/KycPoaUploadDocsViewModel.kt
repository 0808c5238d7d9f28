package com.quavenor.kyc.document.upload.poa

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
}
