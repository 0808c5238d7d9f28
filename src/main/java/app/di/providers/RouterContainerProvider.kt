/*
 * Each get builds a new RouterContainer around whatever router the wrapped provider returns.
 */
package app.di.providers

import dagger.internal.Provider as c_2

public class RouterContainerProvider public constructor(
  public val provider: c_2<Router>
) : c_2<RouterContainer> {
  public override fun `get`(): RouterContainer = RouterContainer(provider.get())
}
