/*
 * Hands out the TogglesHolder for an app component, building a new one without arguments on each
 * get call.
 */
package toggles

import com.quavenor.core.data.prefs.AppPreferences
import com.quavenor.core.data.prefs.UserPreferences
import com.quavenor.core.features.toggles.TogglesRepository
import providers.InstanceProvider

/** Makes the [TogglesHolder]. */
class TogglesHolderFactory(
    val repository: InstanceProvider<TogglesRepository>,
    val settings: InstanceProvider<*>,
    val userPrefs: InstanceProvider<UserPreferences>,
    val appPrefs: InstanceProvider<AppPreferences>,
    val trading: InstanceProvider<*>,
    val gson: InstanceProvider<*>,
) : InstanceProvider<TogglesHolder> {
    /**
     * Each call returns a distinct holder, so a caller that needs one shared instance must keep
     * it.
     */
    override fun get(): TogglesHolder = TogglesHolder()
}
