package islamicdi

import cashbox.CashboxDependency
import com.quavenor.islamic.di.IslamicComponent
import common.CommonComponentImpl
import core.AppComponent
import dagger.internal.Provider

/**
 * The islamic account's component: [IslamicComponent.get] sets its providers; [feature] hands
 * them out together. The nested providers read the app's objects on each get().
 */
class IslamicComponentImpl : IslamicComponent() {
    @JvmField var repositoryProvider: javax.inject.Provider<*>? = null
    @JvmField var interactorProvider: javax.inject.Provider<*>? = null
    @JvmField var viewModelProvider: javax.inject.Provider<*>? = null
    @JvmField var settingsProvider: javax.inject.Provider<*>? = null
    @JvmField var routerProvider: javax.inject.Provider<*>? = null
    @JvmField var braintreeClientProvider: javax.inject.Provider<*>? = null

    override val feature: IslamicFeature
        get() = IslamicFeature(
            checkNotNull(repositoryProvider), checkNotNull(interactorProvider), checkNotNull(viewModelProvider),
            checkNotNull(settingsProvider), checkNotNull(routerProvider), checkNotNull(braintreeClientProvider)
        )

    /** The app's common router, which the account's popups navigate with. */
    class AccountProvider(@JvmField val core: AppComponent) : CommonComponentImpl.RouterProvider() {
        override fun get(): Any? = core.commonRouter()
    }

    /** The popups the account's sheets show (the inherited get()), and the user's cashbox. */
    class CashboxProvider(@JvmField val cashboxDependency: CashboxDependency) : CommonComponentImpl.PopupRepositoryProvider() {
        fun cashbox(): v4.CashboxRepository = cashboxDependency.getCashbox()
    }

    /** The islamic account's repository, which keeps its state. */
    class IslamicStateProvider(@JvmField val api: IslamicAppApi) : Provider<Any?> {
        override fun get(): Any? = api.islamicRepository()
    }

    /** The client the account's requests go through. */
    class HttpClientProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.requestClient()
    }

    /** The account's options, as its repository serves them. */
    class IslamicOptionsProvider(@JvmField val api: IslamicAppApi) : Provider<Any?> {
        override fun get(): Any? = api.islamicRepository()
    }

    class AnalyticsProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.analytics()
    }

    class ResourcesProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.resourceProvider()
    }

    class NavigatorProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.commonRouter()
    }

    class LocalizationProvider(@JvmField val core: AppComponent) : Provider<Any?> {
        override fun get(): Any? = core.localization()
    }
}
