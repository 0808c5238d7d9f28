package app.aldafen

import auth.SocketConnectionState
import com.quavenor.telemetry_api.ErrorReporter
import features.FeaturesProvider
import requests.DepositBonusRequests

/**
 * Makes the deposit bonus repository on each [get], from the socket state, the features and the
 * error reporter that its providers hand out then; the requests go through [DepositBonusRequests.Impl].
 */
class AldaFenRepositoryFactory(
    @JvmField val socketProvider: dagger.internal.Provider<*>,
    @JvmField val featuresProvider: dagger.internal.Provider<*>,
    @JvmField val errorReporterProvider: dagger.internal.Provider<*>
) : dagger.internal.Provider<AldaFenRepository> {

    override fun get(): AldaFenRepository = AldaFenRepository(
        DepositBonusRequests.Impl,
        socketProvider.get() as SocketConnectionState,
        featuresProvider.get() as FeaturesProvider,
        errorReporterProvider.get() as ErrorReporter
    )
}
