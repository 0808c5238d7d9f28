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

        /**
         * The rows of the document types of [types] (its first: the [DocumentType]s; its second: the
         * type to mark, empty for none): a row is selected when its type code is the marked one's.
         */
        @JvmStatic
        fun toDocTypeItems(types: Pair<List<*>, com.quavenor.core.util.Optional<Any>>): List<app.fragment.factory.DocTypeItem> {
            val marked = types.second.value as com.quavenor.core.microservices.kyc.response.document.DocumentType?
            return types.first.map {
                val docType = it as com.quavenor.core.microservices.kyc.response.document.DocumentType
                app.fragment.factory.DocTypeItem(docType, marked != null && marked.type == docType.type)
            }
        }
    }
}
