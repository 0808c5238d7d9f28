package featuremapping

import com.quavenor.core.microservices.features.response.Feature

/** Tells whether a feature switch is on; [kind] tags the call site (9: the deposit commission rules' switch). */
class FeatureEnabledMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Feature).isEnabled
}
