package coredi

import com.quavenor.core.data.prefs.UserPrefs
import providers.InstanceProvider

/** The core component as the features' components see it. */
interface CoreComponent {
    fun userPrefs(): UserPrefs

    /** Hands out the user's flags of [component]. */
    class UserPrefsProvider(@JvmField val component: CoreComponent) : InstanceProvider<UserPrefs> {
        override fun get(): UserPrefs = component.userPrefs()
    }
}
