package featureconfig

import com.quavenor.config.Config
import toggles.TogglesHolder

/** Configures the features from their source, the toggles and the app's config; a new one on each call of the app component. */
class FeatureConfigurator(val source: FeatureConfigSource, val toggles: TogglesHolder, val config: Config)
