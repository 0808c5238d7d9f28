package com.quavenor.kyc.document.dvs.doc_selection

import navigation.NavigationHolder

/**
 * Picks the document type of the identity check's document step; [TAG] marks its log lines. The
 * chosen document's screen is opened through [navigator].
 */
class DocTypeUseCaseImpl(val navigator: NavigationHolder<*>) {
    /** The document type chosen, or empty while none is; starts empty. */
    val selectedDocType: io.reactivex.processors.BehaviorProcessor<com.quavenor.core.util.Optional<Any?>> =
        io.reactivex.processors.BehaviorProcessor.createDefault(com.quavenor.core.util.Optional.empty())

    companion object {
        const val TAG: String = "DocTypeUseCaseImpl"
    }
}
