package phoneconfirmation

import javax.inject.Provider

/**
 * The app's component as the feature modules reach it: each feature's dependencies, keyed by the
 * interface that the feature asks for.
 */
interface AppComponent {
    fun dependencies(): Map<Class<*>, @JvmSuppressWildcards Provider<Any>>

    /** The repository of the deposit invoices (an invoice's state by its arguments). */
    fun invoiceRepository(): app.account.LiveStreamSource

    /** The user's taxpayer numbers and the countries that ask for one. */
    fun tinRepository(): com.quavenor.kyc.tin.TinRepository
}
