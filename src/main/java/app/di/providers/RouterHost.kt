/*
 * Specializes BaseRouterHost to Router, passing the given router straight through.
 */
package app.di.providers

import navigation.BaseRouter
import navigation.BaseRouterHost

public class RouterHost public constructor(
  router: BaseRouter
) : BaseRouterHost<Router>(router)
