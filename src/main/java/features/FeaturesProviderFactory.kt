package features

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import providers.InstanceProvider
import toggles.TogglesHolder

/** Makes the [FeaturesProvider] on the toggles. */
class FeaturesProviderFactory(
    val toggles: InstanceProvider<TogglesHolder>,
    val kind: Int,
) : InstanceProvider<FeaturesProvider> {
    override fun get(): FeaturesProvider = ToggledFeatures(toggles.get())
}

/**
 * The features as the toggles hold them: a feature is on once it has been turned on ([setEnabled]);
 * until the server's toggles arrive every feature is off.
 */
class ToggledFeatures(val toggles: TogglesHolder) : app.di.providers.FeaturesProvider, config.FeaturesProvider {
    private val enabled = BehaviorProcessor.createDefault<Set<String>>(emptySet())

    fun setEnabled(name: String, on: Boolean) {
        val now = enabled.value.orEmpty()
        enabled.onNext(if (on) now + name else now - name)
    }

    override fun isEnabled(name: String): Boolean = name in enabled.value.orEmpty()

    override fun observeEnabled(name: String): Flowable<Boolean> =
        enabled.map { name in it }.distinctUntilChanged()
}
