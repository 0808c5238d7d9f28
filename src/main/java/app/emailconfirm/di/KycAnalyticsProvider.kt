package app.emailconfirm.di

/** Provides the e-mail confirmation analytics of the KYC flow. */
fun interface KycAnalyticsProvider {
    fun get(): Any
}
