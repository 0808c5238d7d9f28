package app.component

import app.account.Session
import app.analytics.Analytics
import app.balance.BalanceMediator
import app.features.FeaturesProvider
import app.repository.Repository
import auth.SocketConnectionState
import com.quavenor.core.data.mediators.BalanceLimiter
import kotlinx.coroutines.CoroutineScope

/** The app-wide objects that the feature components are built from. */
interface AppComponent {
    /** The balance mediator (the generated name of its getter is kept). */
    fun getHttpClient(): BalanceMediator

    fun getBalanceLimiter(): BalanceLimiter

    fun getAnalytics(): Analytics

    /** The signed-in account. */
    fun getAccount(): Any?

    fun getFeatures(): FeaturesProvider

    /** The payment feed's repository (the generated name of its getter is kept). */
    fun getPaymentFeed(): Repository

    /** The user's session (the generated name of its getter is kept). */
    fun getUserPreferencesStore(): Session

    /** The scope of the work that lasts as long as the app. */
    fun getAppScope(): CoroutineScope

    /** The state of the socket connection (the generated name of its getter is kept). */
    fun getStorageRouter(): SocketConnectionState
}
