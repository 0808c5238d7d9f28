package com.quavenor.kyc.document.dvs.doc_selection

import app.callbacks4.SelectorFunction2
import app.callbacks5.SwitchFunction1
import app.dispatch.SwitchFunction2
import com.quavenor.core.CoreServices
import com.quavenor.kyc.document.dvs.requests.DVSDocumentTypeResponse
import io.reactivex.Single
import navigation.NavigationHolder

/**
 * Picks the document type of the identity check's document step; [TAG] marks its log lines. The
 * chosen document's screen is opened through [navigator].
 */
class DocTypeUseCaseImpl(val navigator: NavigationHolder<*>) {
    /** The document type chosen, or empty while none is; starts empty. */
    val selectedDocType: io.reactivex.processors.BehaviorProcessor<com.quavenor.core.util.Optional<Any?>> =
        io.reactivex.processors.BehaviorProcessor.createDefault(com.quavenor.core.util.Optional.empty())

    /**
     * The document types the DVS takes ("get-dvs-document-types"; [SwitchFunction2] kind 13 reads
     * them), the first one picked ([SwitchFunction1] kind 3); a failed load is logged
     * ([SelectorFunction2] kind 2).
     */
    fun loadTypes(): Single<List<*>> =
        CoreServices.requests().request(DVSDocumentTypeResponse::class.java, "get-dvs-document-types")
            .apply { isCacheable = false }
            .build()
            .map { SwitchFunction2(13).invoke(it) as List<*> }
            .doOnSuccess { SwitchFunction1(this, 3).invoke(it) }
            .doOnError { SelectorFunction2(2).invoke(it) }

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
