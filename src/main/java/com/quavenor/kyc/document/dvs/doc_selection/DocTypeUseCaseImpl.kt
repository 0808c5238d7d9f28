package com.quavenor.kyc.document.dvs.doc_selection

/** Picks the document type of the identity check's document step; [TAG] marks its log lines. */
class DocTypeUseCaseImpl {
    companion object {
        const val TAG: String = "DocTypeUseCaseImpl"
    }
}
