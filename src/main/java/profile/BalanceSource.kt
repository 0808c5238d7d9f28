/*
 * Supplies SessionState through the InstanceProvider interface.
 */
package profile

import app.di.AppModule
import providers.InstanceProvider
import session.SessionState

/** Makes the [SessionState]. */
class BalanceSource(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<SessionState> {
    /**
     * Each call returns a new SessionState, never a kept one.
     */
    override fun get(): SessionState = SessionState()
}
