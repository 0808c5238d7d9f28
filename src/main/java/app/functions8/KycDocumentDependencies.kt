package app.functions8

import app.inject.Provider

/**
 * The providers that the KYC documents screen's view model is built from, one for each argument
 * of its constructor; each hands out its value again on every call.
 */
class KycDocumentDependencies(
    @JvmField val liveDataHolder: Provider<*>,
    @JvmField val dvsRequestsProvider: Provider<*>,
    @JvmField val session: Provider<*>,
    @JvmField val features: Provider<*>,
    @JvmField val disposableStateHost: Provider<*>,
    @JvmField val repository: Provider<*>,
    @JvmField val selectionViewModel: Provider<*>,
    @JvmField val jumioHandler: Provider<*>,
    @JvmField val socketConnectionState: Provider<*>,
)
