package app.flags

import app.accounts.AccountIdValue
import app.platform.PlatformValue
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.util.Optional
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Reads per-account values out of the feature flags: the account ([accountSource]), the features
 * ([featuresProvider]) and the [parser] of a feature's parameters.
 */
class FeatureFlagsStore(
    val features: features.FeaturesProvider = CoreServices.features(),
) : app.featureflags.FeatureFlagsStore {

    val accountSource = AccountSource()

    val featuresProvider = FeaturesSource(features)

    override val parser: app.featureflags.FeatureFlagsStore.Parser = AccountValuesParser

    /** The signed-in account. */
    class AccountSource {
        /** The account now and on each change. */
        fun getAccount(): Flowable<IQAccount> = CoreServices.accountProvider().observeAccount()
    }

    /** The features, as the flags read them. */
    class FeaturesSource(private val provider: features.FeaturesProvider) {
        /** Done once the features are loaded. */
        fun ensureLoaded(): Completable = provider.fetch()

        /** The feature [name] now and on each change. */
        fun observeFeature(name: String): Flowable<Optional<Feature>> =
            provider.observeFeature(name).map { Optional.of(it) }
    }

    /** Runs [mapper] on each value, as an Rx mapping. */
    class Fetcher(private val mapper: (Any?) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
        override fun apply(value: Any): Any? = mapper(value)
    }

    /**
     * A feature's parameters as a JSON object keyed by user id, each giving that account's
     * platform name (`{"1042": "MOBILE4"}`); keys that aren't ids are skipped.
     */
    object AccountValuesParser : app.featureflags.FeatureFlagsStore.Parser {
        override fun parse(feature: Feature): Map<AccountIdValue, PlatformValue?> {
            val params = feature.params
            if (params == null || !params.isJsonObject) return emptyMap()
            val values = LinkedHashMap<AccountIdValue, PlatformValue?>()
            for ((key, value) in params.asJsonObject.entrySet()) {
                val id = key.toLongOrNull() ?: continue
                values[AccountIdValue(id)] =
                    if (value == null || value.isJsonNull) null else PlatformValue(value.asString)
            }
            return values
        }
    }
}
