/*
 * Supplies AppUtils through the InstanceProvider interface.
 */
package app.di

import com.quavenor.core.util.AppUtils
import providers.InstanceProvider

/** Makes the [AppUtils]. */
class UtilProviderTwo : InstanceProvider<AppUtils> {
    /**
     * Each call builds a new instance.
     */
    override fun get(): AppUtils = AppUtils()
}
