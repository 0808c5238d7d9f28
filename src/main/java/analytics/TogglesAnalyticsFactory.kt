/*
 * Supplies TogglesAnalytics for injection: each get call builds a new instance with no arguments.
 */
package analytics

import com.quavenor.core.features.toggles.TogglesAnalytics
import providers.InstanceProvider

/** Makes the [TogglesAnalytics]. */
class TogglesAnalyticsFactory(
    val settings: InstanceProvider<*>,
    val kind: Int,
) : InstanceProvider<TogglesAnalytics> {
    override fun get(): TogglesAnalytics = TogglesAnalytics()
}
