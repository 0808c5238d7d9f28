/*
 * Groups fixed references to the device id provider, the preferences holder and AppsFlyerRequests,
 * so every instance points to the same shared objects.
 */
package app.appsflyer

import com.quavenor.core.data.prefs.Preferences
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.util.DeviceIdProvider

class LinkSenderDependencies {
    val deviceIdProvider: DeviceIdProvider = DeviceIdProvider
    val prefs: Preferences = PreferencesHolder
    val requests: AppsFlyerRequests = AppsFlyerRequests
}
