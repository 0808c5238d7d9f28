package app.component

import app.analytics.Analytics
import app.balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceLimiter

/** The app-wide objects that the feature components are built from. */
interface AppComponent {
    /** The balance mediator (the generated name of its getter is kept). */
    fun getHttpClient(): BalanceMediator

    fun getBalanceLimiter(): BalanceLimiter

    fun getAnalytics(): Analytics

    /** The signed-in account. */
    fun getAccount(): Any?
}
