/*
 * Supplies preset view items: each get() builds a new PresetViewItem.
 */
package sources

import app.di.AppModule
import com.quavenor.core.util.PresetViewItem
import providers.InstanceProvider

/** Makes the [PresetViewItem]. */
class ErrorSource(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<PresetViewItem> {
    /**
     * Nothing is kept between calls.
     */
    override fun get(): PresetViewItem = PresetViewItem()
}
