package app.flow

import com.quavenor.generalsettings.SettingItem
import io.reactivex.Single

/** Where a screen's data comes from: the general settings screen reads its rows here. */
interface FlowProvider {

    /** The rows of the general settings, as they are now. */
    fun settings(): Single<List<SettingItem>>
}
