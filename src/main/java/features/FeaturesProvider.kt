package features

import com.quavenor.core.microservices.features.response.Feature
import io.reactivex.Completable
import io.reactivex.Flowable

/** Tells which features (by name, such as "promo-codes") are on. */
interface FeaturesProvider {
    fun isEnabled(name: String): Boolean

    fun isFeatureEnabled(name: String): Boolean = isEnabled(name)

    /** Whether deposits are on (the "deposit" feature, as the deposit launcher checks it). */
    fun isDepositEnabled(): Boolean = isEnabled("deposit")

    fun observeEnabled(name: String): Flowable<Boolean>

    fun observeFeatureEnabled(name: String): Flowable<Boolean> = observeEnabled(name)

    fun observe(name: String): Flowable<Boolean> = observeEnabled(name)

    /** Whether the feature [name] is on, again on each change: the same as [observeEnabled]. */
    fun getFeatureState(name: String): Flowable<Boolean> = observeEnabled(name)

    /** The feature [name] as it stands now: status "enabled" or "disabled", no parameters. */
    fun getFeature(name: String): Feature? = Feature(name, statusOf(isEnabled(name)), null, null)

    /** The status of the feature [name] now: "enabled", "disabled" or the variant it is on in (such as "one_click"). */
    fun getValue(name: String): String? = getFeature(name)?.status

    /** The feature [name], again each time it is turned on or off. */
    fun observeFeature(name: String): Flowable<Feature> =
        observeEnabled(name).map { Feature(name, statusOf(it), null, null) }

    /** The status of the feature [name] ("enabled", "disabled"), again on each change. */
    fun observeStatus(name: String): Flowable<String> = observeEnabled(name).map { statusOf(it) }

    /** Every feature the provider holds, again on each change; a provider that keeps no list gives none. */
    fun observeAll(): Flowable<List<Feature>> = Flowable.just(emptyList())

    /** Loads the features anew; a provider that loads nothing is done at once. */
    fun fetch(): Completable = Completable.complete()

    /** The same as [fetch]. */
    fun loadFeatures(): Completable = fetch()

    private fun statusOf(on: Boolean) = if (on) "enabled" else "disabled"
}
