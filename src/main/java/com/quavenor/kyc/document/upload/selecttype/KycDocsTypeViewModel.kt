package com.quavenor.kyc.document.upload.selecttype

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fragment.factory.DocTypeItem
import app.fragment.factory.KycNavigatorHolder
import com.google.gson.JsonObject
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.upload.DocumentParams
import app.callbacks4.ActionHandlerFunction
import app.fragment.factory.CountryVerificationLoader
import app.fragment.factory.DocTypeSubmitEnabled
import app.fragment.factory.ErrorOrWelcomeHandler
import app.fragment.factory.PoaDocumentSelected
import app.fragment.factory.PoiOrDealAnimationHandler
import app.ui.actions.ViewModelAction
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.document.KycDocumentSide
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.kyc.document.upload.poa.KycPoaDocumentRepository
import com.quavenor.kyc.document.upload.poi.KycPoiDocumentRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.util.UUID
import viewmodel.BaseViewModel

/**
 * The KYC step where the user picks which kind of document to upload: the document types offered
 * ([docTypes], one of them selected), the country the document is from ([country]) and whether
 * the step may be submitted ([submitEnabled]). Commands for the screen go to [liveDataHolder].
 */
class KycDocsTypeViewModel(
    navigator: KycNavigatorHolder,
    val documentParams: DocumentParams,
) : BaseViewModel() {

    val liveDataHolder = Navigation(navigator)

    val analytics = ScreenAnalytics()

    /** Loads the document types the user may upload for a verification from a country. */
    val countriesLiveStreamFactory = DocumentTypesSource()

    /** Asks the kyc service ("get-document-types") which documents of a country a verification takes. */
    class DocumentTypesSource {
        fun fetch(type: com.quavenor.core.microservices.kyc.response.VerificationType, countryId: Long):
            io.reactivex.Single<com.quavenor.core.microservices.kyc.response.document.DocumentTypesResponse> =
            com.quavenor.core.data.requests.RequestBuilder<com.quavenor.core.microservices.kyc.response.document.DocumentTypesResponse>(
                com.quavenor.core.microservices.kyc.response.document.DocumentTypesResponse::class.java,
                "get-document-types"
            )
                .param(type.name.lowercase(), "verification_type")
                .param(countryId, "country_id")
                .apply { isCacheable = false }
                .exec()
    }

    val docTypes = IQBehaviorProcessor<List<DocTypeItem>>(emptyList())

    val country = IQBehaviorProcessor<Optional<Country>>(Optional.empty())

    val submitEnabled = IQBehaviorProcessor(false)

    /** Whether the picked document is being made ready for its upload; submit waits meanwhile. */
    val inProgress = IQBehaviorProcessor(false)

    /** The check the documents are for: proof of address on a proof-of-address step, else of identity. */
    val verificationType: VerificationType
        get() = if (documentParams.step.stepType == KycStepType.KYC_DOCUMENTS_POA) VerificationType.POA else VerificationType.POI

    init {
        // The document types of the country chosen ([CountryVerificationLoader]), listed with the
        // first one picked ([ViewModelAction] kind 3); a failed load is logged ([ActionHandlerFunction] kind 5).
        val loader = CountryVerificationLoader(this)
        addDisposable(
            country.filter { it.isPresent() }
                .switchMap { loader.invoke(verificationType, it.get()) }
                .subscribe({ ViewModelAction(this, 3).invoke(it) }, { ActionHandlerFunction(5).invoke(it) })
        )
        val enabled = DocTypeSubmitEnabled()
        addDisposable(
            Flowable.combineLatest(docTypes, country, inProgress, Function3<List<DocTypeItem>, Optional<Country>, Boolean, Boolean> { items, country, busy ->
                enabled.invoke(items, country, busy)
            }).subscribe { submitEnabled.onNext(it) }
        )
        // The documents are from the account's country until the user picks another.
        country.onNext(Optional.of(Country(id = CoreServices.account().countryId)))
    }

    /**
     * Goes on with the document type picked: the document is made ready for its upload (an
     * identity document by its sides, in [poiRepository]) and its upload screen opens, through
     * [PoiOrDealAnimationHandler] kind 0 for an identity document and [PoaDocumentSelected] for a
     * proof of address; a failure is told ([ErrorOrWelcomeHandler] kind 0).
     */
    fun submit() {
        val picked = findSelected(docTypes.processor.value.orEmpty()) ?: return
        val params = documentParams.copy(documentType = picked.typeData)
        inProgress.onNext(true)
        val ready: Single<Any> = if (verificationType == VerificationType.POA) {
            Single.fromCallable { KycPoaDocumentRepository.PoaDocument(UUID.randomUUID().toString()) }
        } else {
            Single.fromCallable {
                val uuid = UUID.randomUUID().toString()
                arrayOf(
                    poiRepository.document(uuid, KycDocumentSide.FRONT_SIDE),
                    poiRepository.document(uuid, KycDocumentSide.BACK_SIDE),
                )
            }
        }
        addDisposable(
            ready.doFinally { inProgress.onNext(false) }.subscribe({ document ->
                if (document is KycPoaDocumentRepository.PoaDocument) {
                    PoaDocumentSelected(this, picked.typeData, this).invoke(document)
                } else {
                    liveDataHolder.commands.postValue { fragment -> PoiOrDealAnimationHandler(this, document, 0, params).invoke(fragment) }
                }
            }, { ErrorOrWelcomeHandler(this, 0).invoke(it) })
        )
    }

    /** Where the sides of the identity documents are kept for their upload. */
    val poiRepository: KycPoiDocumentRepository
        get() = KycPoiDocumentRepository.instance

    /** The user chose the country the document is from, on [screen]. */
    fun selectCountry(country: Country, screen: Fragment?) {
        this.country.onNext(Optional.of(country))
    }

    /** The same as [selectCountry]; [screen] may be null. */
    fun onCountrySelected(country: Country, screen: Fragment?) = selectCountry(country, screen)

    /** The screen's navigation: its [navigator], and the [commands] the screen runs on itself. */
    class Navigation(val navigator: KycNavigatorHolder) {
        val commands = MutableLiveData<(IQFragment) -> Any?>()
    }

    /** What the screen reports, as events with the screen's parameters. */
    class ScreenAnalytics {
        val tracker = Tracker()

        class Tracker {
            fun send(event: String, params: JsonObject) = analytics.Analytics.trackEvent(event, params)
        }
    }

    companion object {
        const val TAG = "KycDocsTypeViewModel"

        /** The selected item of the list of document types, or null when none is. */
        @JvmStatic
        fun findSelected(items: List<*>): DocTypeItem? = items.firstOrNull { (it as? DocTypeItem)?.selected == true } as DocTypeItem?

        /** The view model of [fragment]'s screen, made with [navigator] and [params] the first time. */
        @JvmStatic
        fun get(fragment: Fragment, navigator: KycNavigatorHolder, params: DocumentParams): KycDocsTypeViewModel =
            ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = KycDocsTypeViewModel(navigator, params) as T
            }).get(KycDocsTypeViewModel::class.java)
    }
}
