package platform

/** Opens links outside the app, as these callers import it. */
typealias Browser = app.links.NavigationRouter
