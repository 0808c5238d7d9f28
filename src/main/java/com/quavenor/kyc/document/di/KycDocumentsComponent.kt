package com.quavenor.kyc.document.di

import app.component.AppComponent
import app.functions8.DocumentStepFactory
import app.functions8.DocumentStepFactoryImpl
import app.functions8.KycDocumentDependencies
import app.functions8.KycDocumentNavigations
import app.inject.LazyProvider
import app.inject.Provider
import app.kyc.documents.KycDocumentViewModelFactory
import app.kyc.docselection.DvsDocSelectionEntry
import app.kyc.documents.KycDocumentsComponentImpl
import app.livedata.LiveDataHolder
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.dvs.requests.DVSRequestsProvider
import com.quavenor.kyc.selection.KycSelectionViewModel

/** The component of the KYC documents screens: what they draw their dependencies from. */
interface KycDocumentsComponent {

    companion object {
        /**
         * The component over the app's component [app]: the providers of [KycDocumentsComponentImpl]
         * set, each reading its object from [app] again on every get (the socket state once).
         */
        @JvmStatic
        fun create(app: AppComponent): KycDocumentsComponentImpl = KycDocumentsComponentImpl().apply {
            sessionProvider = KycDocumentsComponentImpl.SessionProvider(app)
            clientProvider = KycDocumentsComponentImpl.ClientProvider(app)
            repositoryProvider = KycDocumentsComponentImpl.RepositoryProvider(app)
            settingsProvider = LazyProvider(KycDocumentsComponentImpl.SettingsProvider(app))
            lfProvider = LazyProvider(KycDocumentsComponentImpl.ContextProvider(app))
            analyticsProvider = KycDocumentsComponentImpl.AnalyticsProvider(app)
            documentRequestsFactory = DVSRequestsProvider(dagger.internal.Provider<Any> { object : network.ApiProvider {} })
            rxEventsProvider = provider { DefaultDisposableStateHost() }
        }

        /**
         * The factory of the model of [fragment]'s step, from [component]'s providers; the model's
         * navigation runs the documents screen's commands ([KycDocumentNavigations], those of a
         * [DocumentStepFactoryImpl]) and the identity check it moves on is the one [fragment] is shown in.
         */
        @JvmStatic
        fun viewModelFactory(component: KycDocumentsComponentImpl, fragment: KycDocumentFragment): KycDocumentViewModelFactory =
            KycDocumentViewModelFactory(
                KycDocumentDependencies(
                    liveDataHolder = provider { LiveDataHolder<KycDocumentNavigations>(object : KycDocumentNavigations, DocumentStepFactory by DocumentStepFactoryImpl(DvsDocSelectionEntry) {}) },
                    dvsRequestsProvider = provider { component.documentRequestsFactory.get() },
                    session = component.sessionProvider,
                    features = component.clientProvider,
                    disposableStateHost = component.rxEventsProvider,
                    repository = component.repositoryProvider,
                    selectionViewModel = provider { KycSelectionViewModel.get(fragment) },
                    jumioHandler = provider { kyc.KycJumioHandler() },
                    socketConnectionState = component.settingsProvider,
                )
            )

        private fun <T> provider(make: () -> T): Provider<T> = object : Provider<T> {
            override fun get(): T = make()
        }
    }
}
