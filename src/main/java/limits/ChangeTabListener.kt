package limits

import app.di.AppModule
import providers.InstanceProvider
import tabs.ChangeTabSource

/** Makes a [ChangeTabSource] that tab changes are listened to on. */
class ChangeTabListener(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<ChangeTabSource> {
    override fun get(): ChangeTabSource = ChangeTabSource()
}
