package app.emailconfirm.di

/** Provides the e-mail confirmation analytics of the profile flow ([ProfileEmailAnalytics]). */
fun interface ProfileAnalyticsProvider {
    fun get(): Any
}
