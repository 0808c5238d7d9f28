package app.di.providers

/** The app's features, under the name the KYC repository uses; the same as [features.FeaturesProvider]. */
interface FeaturesProvider : app.features.FeaturesProvider {
    /** Whether the KYC status is read without a kept state (the "stateless-kyc" feature). */
    fun isStatelessKyc(): Boolean = isEnabled("stateless-kyc")
}
