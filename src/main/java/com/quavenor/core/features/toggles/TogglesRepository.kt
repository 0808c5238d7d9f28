package com.quavenor.core.features.toggles

import com.quavenor.config.Config
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.features.response.FeaturesResponse
import com.quavenor.core.util.DeviceIdProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** The feature toggles, with the sources they are read from. */
class TogglesRepository(
    val analytics: TogglesAnalytics,
    val settings: Any?,
    val features: Any?,
    val context: Any?,
    val repository: Any?,
    val prefs: Any?,
    val config: Config,
) {
    /** Where the toggles read the install's identity from: the device id. */
    @JvmField
    val identityProvider: DeviceIdProvider = DeviceIdProvider

    /** The features the server sent last, kept for the toggles read before the next answer. */
    val featuresStorage = FeaturesStorage()

    /** Tells the toggles' readers that the features changed; made on first use. */
    val changeNotifier: dagger.Lazy<ChangeNotifier> = dagger.Lazy { notifier }

    private val notifier by lazy { ChangeNotifier() }

    /** Where the "Toggles" request reads the toggles from (see [ToggleSource]). */
    @JvmField
    val toggleSource = ToggleSource()

    /** The toggles of the features saved last ([values]) and a signal on each change ([updates]). */
    inner class ToggleSource {
        val values: Map<String, Boolean>
            get() = featuresStorage.load().associate { it.name to (it.status == "enabled") }

        val updates: Flowable<Unit>
            get() = changeNotifier.get().changes
    }

    /** The toggles of [response]: each feature's name, and whether its status is "enabled". */
    fun toToggles(response: FeaturesResponse): Map<String, Boolean> =
        response.features.associate { it.name to (it.status == "enabled") }

    /** Keeps the features last saved. */
    class FeaturesStorage {
        @Volatile
        private var features: List<Feature> = emptyList()

        fun save(features: List<Feature>) {
            this.features = features
        }

        fun load(): List<Feature> = features
    }

    /** Sends a signal to [changes] on each [notifyChanged]. */
    class ChangeNotifier {
        val changes: PublishProcessor<Unit> = PublishProcessor.create()

        fun notifyChanged() = changes.onNext(Unit)
    }
}
