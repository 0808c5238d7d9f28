package v3

import app.aldafen.AldaFenApi
import app.aldafen.AldaFenRepository
import app.aldafen.analytics.AldaFenAnalytics
import app.aldafen.di.AldaFenComponent
import app.aldafen.di2.AldaFenStatusInfo
import app.analytics.AnalyticsHolder
import app.cashback.CashbackSource
import auth.SocketConnectionState
import balance.BalanceMediatorProvider
import app.cashback.CashbackRepositoryFactory
import cashback.di.CashbackProviders
import com.quavenor.core.CoreServices
import com.quavenor.hor.app.IQHorApplication
import deals.DealLimits
import requests.DepositBonusRequests
import terms.AuthTermsMapper
import tracking.Analytics

/**
 * The deposit bonus objects that the deposit perform screen takes: the bonus requests and presets
 * ([aldaFenRepository], one for the app) and, from the bonus component [aldaFen], what is known of
 * a paid bonus and the bonus analytics.
 */
class DepositAldaFenComponent(private val aldaFen: AldaFenComponent) {

    fun aldaFenRepository(): AldaFenApi = repository

    fun aldaFenStatusInfo(): AldaFenStatusInfo = aldaFen.aldaFenStatusInfo

    fun aldaFenAnalytics(): AldaFenAnalytics = aldaFen.aldaFenAnalytics

    companion object {
        /** The app's one bonus repository: the presets and the bonus picked for a deposit. */
        val repository: AldaFenApi by lazy {
            AldaFenRepository(
                DepositBonusRequests.Impl,
                SocketConnectionState,
                CoreServices.features(),
                CoreServices.component().errorReporter()
            )
        }
    }
}

/**
 * The billing objects that the deposit perform screen's cashback banner takes: the user's cashback
 * ([activePromoCode], one for the app) and the analytics it reports to ([dateTimeRepository]); the
 * names are the ones the screen's factory calls.
 */
class DepositBillingComponent {

    fun activePromoCode(): CashbackSource = cashback

    fun dateTimeRepository(): AnalyticsHolder = AnalyticsHolder(Analytics)

    companion object {
        /** Built by the cashback feature's repository factory over the app's objects and its component. */
        private val cashback: CashbackSource by lazy {
            CashbackRepositoryFactory(
                CashbackProviders.FeaturesSource { CoreServices.features() },
                CashbackProviders.AuthTermsSource { AuthTermsMapper() },
                CashbackProviders.BalanceSource { BalanceMediatorProvider.instance.mediator },
                CashbackProviders.DealLimitsSource { DealLimits() },
                CashbackProviders.ConfigSource { CoreServices.config() },
                CashbackProviders.TimeLeftSource((IQHorApplication.componentHolder.component as AppComponent).build()),
                CashbackProviders.ResourcesSource { SocketConnectionState },
            ).get() as CashbackSource
        }
    }
}
