/*
 * Supplies a new DialogRouterState on every get(), so each caller holds its own router state.
 */
package app.di

import auth.DialogRouterState
import providers.InstanceProvider

/** Makes the [DialogRouterState]. */
class DialogRouterStateFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<DialogRouterState> {
    override fun get(): DialogRouterState = DialogRouterState()
}
