/*
 * Specializes BaseRouterContainer to Router, passing the given router to its constructor.
 */
package app.di.providers

import navigation.BaseRouter
import navigation.BaseRouterContainer

public class RouterContainer public constructor(router: BaseRouter) : BaseRouterContainer<Router>(router)
