/*
 * Supplies SessionListener through the InstanceProvider interface.
 */
package profile

import app.di.AppModule
import providers.InstanceProvider
import session.SessionListener

/** Makes the [SessionListener]. */
class ProfileSource(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<SessionListener> {
    /**
     * Every get builds a fresh SessionListener; no instance is kept or shared.
     */
    override fun get(): SessionListener = SessionListener()
}
