package ellator.di

import app.inject.Provider
import auth.AuthManager
import components.AppComponent2

/**
 * The providers of the pending orders part's component. Each reads its dependency again on every
 * get, from the app component or, for the session, from the app's one session; none keeps it.
 */
class PendingOrdersComponent {

    /** The socket connection state the orders' streams are made on. */
    class SettingsProvider(val component: AppComponent2) : Provider<Any?> {
        override fun get(): Any? = component.getStorageRouter()
    }

    /** The balance mediator. */
    class BalanceProvider(val component: AppComponent2) : Provider<Any?> {
        override fun get(): Any? = component.getBalanceMediator()
    }

    /** The signed-in session. */
    class ApiProvider : Provider<Any?> {
        override fun get(): Any? = AuthManager
    }

    /** The app's features. */
    class MapperProvider(val component: AppComponent2) : Provider<Any?> {
        override fun get(): Any? = component.getBillingSettings()
    }
}
