package features

import io.reactivex.Flowable

/** Tells which features (by name, such as "promo-codes") are on. */
interface FeaturesProvider {
    fun isEnabled(name: String): Boolean

    fun isFeatureEnabled(name: String): Boolean = isEnabled(name)

    fun observeEnabled(name: String): Flowable<Boolean>

    fun observeFeatureEnabled(name: String): Flowable<Boolean> = observeEnabled(name)
}
