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
                .exec()
    }

    val docTypes = IQBehaviorProcessor<List<DocTypeItem>>(emptyList())

    val country = IQBehaviorProcessor<Optional<Country>>(Optional.empty())

    val submitEnabled = IQBehaviorProcessor(false)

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
