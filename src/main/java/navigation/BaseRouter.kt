package navigation

/** A screen's router: the navigation actions that its view model may take. */
interface BaseRouter
